/*
 * Finds the root views of every window in the process and labels each by window kind. a reads,
 * through reflection, the window manager's list of views and the class objects of the platform
 * decor and popup views, once per process, and keeps them in static fields. b() returns those
 * roots, or one activity decor view when the lookup failed or a has not run, and c returns them in
 * a sorted copy. b(View) compares a root's window type and class with the cached classes to pick a
 * path label, so it needs a called first.
 */
package com.growingio.android.sdk.b;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.growingio.android.sdk.collection.HViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class l {
  /**
   * Used only by c to order the root views.
   */
  public static Comparator a = new m();
  private static Class decorViewClass;
  private static Class popupViewClass;
  private static Field viewsField;
  private static boolean lookedUp = false;
  private static Object windowManager;

  /**
   * Returns the first child only when it is an HViewGroup; a non-group, an empty group or a child
   * of any other type gives null.
   */
  public static HViewGroup a(View view) {
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      if (viewGroup.getChildCount() > 0) {
        View child = viewGroup.getChildAt(0);
        if (child instanceof HViewGroup)
          return (HViewGroup) child;
        else
          return null;
      } else {
        return null;
      }
    }
    return null;
  }

  public static String d() {
    return "/MainWindow";
  }

  // Looks up the window manager's root view list and the decor/popup view classes via reflection.
  public static void a() {
    // lookedUp is set even when lookups fail, so a failed lookup is never retried and the fields
    // it missed stay null.
    if (!lookedUp) {
      String windowManagerGlobalClass, sDefaultFieldName;
      // Level 17 and later keep the view list in WindowManagerGlobal; older levels keep it in
      // WindowManagerImpl, and the name of its singleton field also changes at levels 13 and 17.
      if (Build.VERSION.SDK_INT >= 17) {
        windowManagerGlobalClass = "android.view.WindowManagerGlobal";
      } else {
        windowManagerGlobalClass = "android.view.WindowManagerImpl";
      }

      try {
        Class windowMngCls = Class.forName(windowManagerGlobalClass);
        if (Build.VERSION.SDK_INT >= 17) {
          sDefaultFieldName = "sDefaultWindowManager";
        } else if (Build.VERSION.SDK_INT >= 13) {
          sDefaultFieldName = "sWindowManager";
        } else {
          sDefaultFieldName = "mWindowManager";
        }

        viewsField = windowMngCls.getDeclaredField("mViews");
        Field sDefaultField = windowMngCls.getDeclaredField(sDefaultFieldName);

        viewsField.setAccessible(true);
        sDefaultField.setAccessible(true);

        // Reading a static field, so the target is null; windowManager stays null if any lookup
        // above threw.
        windowManager = sDefaultField.get(null);
      } catch (NoSuchFieldException ignored) {
      } catch (IllegalAccessException ignored) {

      } catch (ClassNotFoundException ignored) {
      }
      try {
        // Level 23 and later try the two newer DecorView class names; a miss on both leaves
        // decorViewClass null.
        if (Build.VERSION.SDK_INT >= 23) {
          try {
            decorViewClass = Class.forName("com.android.internal.policy.PhoneWindow$DecorView");
          } catch (ClassNotFoundException ee) {
            decorViewClass = Class.forName("com.android.internal.policy.DecorView");
          }
        } else {
          decorViewClass = Class.forName("com.android.internal.policy.impl.PhoneWindow$DecorView");
        }

      } catch (ClassNotFoundException ignored) {
      }

      try {
        // The popup root class name differs from level 23 on; if it is not found, popupViewClass
        // stays null and never matches a view class.
        if (Build.VERSION.SDK_INT >= 23) {
          popupViewClass = Class.forName("android.widget.PopupWindow$PopupDecorView");
        } else {
          popupViewClass = Class.forName("android.widget.PopupWindow$PopupViewContainer");
        }
      } catch (ClassNotFoundException ignored) {

      }
      lookedUp = true;
    }
  }

  public static String b(View view) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams != null && layoutParams instanceof WindowManager.LayoutParams) {
      WindowManager.LayoutParams windowLayoutParams = (WindowManager.LayoutParams) layoutParams;
      // Window type picks the label first, e.g. type 1 gives the main label, type 2 on a decor
      // view gives the dialog label and type 1000 on a popup root gives the popup label; the
      // strict less-than tests exclude each LAST value itself.
      if (windowLayoutParams.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
        return d();
      } else if (windowLayoutParams.type < WindowManager.LayoutParams.LAST_APPLICATION_WINDOW &&
              view.getClass() == decorViewClass) {
        return "/DialogWindow";
      } else if (windowLayoutParams.type < WindowManager.LayoutParams.LAST_SUB_WINDOW &&
              view.getClass() == popupViewClass) {
        return "/PopupWindow";
      } else if (windowLayoutParams.type < WindowManager.LayoutParams.LAST_SYSTEM_WINDOW) {
        return "/CustomWindow";
      }
    }
    // Views without window layout params, or with types the tests above missed, are labelled by
    // class alone.
    Class viewClass = view.getClass();
    if ( viewClass == decorViewClass) {
      return "/DialogWindow";
    } else if ( viewClass == popupViewClass) {
      return "/PopupWindow";
    } else {
      return "/CustomWindow";
    }
  }

  public static View[] b() {
    View[] rootViews = new View[0];
    // A null windowManager means a was not called or its lookup failed, so at most one decor view
    // from c.h().f() is returned, or an empty array when that gives null.
    if (windowManager == null) {
      Activity activity = com.growingio.android.sdk.collection.c.h().f();
      if (activity != null) {
        rootViews = new View[]{activity.getWindow().getDecorView()};
      }

    } else {
      try {
        if (Build.VERSION.SDK_INT >= 19) {
          // From level 19 the field holds an ArrayList; passing the empty array lets toArray build
          // a correctly typed View array.
          rootViews = (View[]) ((ArrayList) viewsField.get(windowManager)).toArray(rootViews);
        } else {
          // Below level 19 the field is the manager's own array, returned as is.
          rootViews = (View[]) viewsField.get(windowManager);
        }

      } catch (IllegalAccessException ignored) {
      }
    }

    return rootViews;
  }

  @TargetApi(9)
  public static View[] c() {

    View[] views = b();
    if (views.length > 1) {
      // Sorting a copy keeps the window manager's own array, returned directly below level 19, in
      // its original order.
      views = Arrays.copyOf(views, views.length);
      Arrays.sort(views, a);
    }

    return views;
  }
}
