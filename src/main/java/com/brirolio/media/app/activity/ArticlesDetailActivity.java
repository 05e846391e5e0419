/*
 * Shows one article in a WebView. launch packs the id, title, content and image URL into an
 * Intent, and init reads them back. Only when the id is non-empty does init configure the WebView,
 * hook up the progress bar and image request interception, and load the page URL built from the
 * id. The share menu action reuses that URL with the title, content and image. Back presses step
 * through the WebView history before leaving, and onDestroy takes the WebView apart.
 */
package com.brirolio.media.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.brirolio.media.app.R;
import com.brirolio.media.app.base.BaseActivity;
import com.brirolio.media.app.utils.Constants;
import com.brirolio.media.app.utils.Utility;
import com.brirolio.media.app.utils.net.UrlConstants;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ArticlesDetailActivity extends BaseActivity {

    /**
     * These fields stay package-private because the generated binder writes to them directly; a
     * rename here must be matched there.
     */
    @Bind( R.id.toolbar )                    Toolbar mToolbar;
    @Bind( R.id.media_articles_detail_main_cl )             CoordinatorLayout mMainLayout;
    @Bind( R.id.media_articles_detail_webview )             WebView mDetailWebView;
    @Bind( R.id.progress_bar )               ProgressBar mDetailWebPb;
    @Bind( R.id.toolbar_bottom_line )        ImageView mLine;

    /**
     * Each may be null when the Intent lacks that extra; all four are read again by the share
     * action, not only in init.
     */
    private String getAid, getTitle, getContent, getImgUrl;

    /**
     * Shows the thin line drawn under the toolbar.
     */
    @Override
    protected void lowVersionsLollipop() {
        mLine.setVisibility( View.VISIBLE );
    }

    /**
     * 跳转到文章详情页
     * @param context   上下文
     * @param aid       文章id
     * @param title     标题
     * @param content   内容
     * @param imgUrl    图片Url
     */
    public static void launch( Context context, String aid, String title, String content, String imgUrl ){
        Intent intent = new Intent( context, ArticlesDetailActivity.class );
        intent.putExtra( Constants.ARTICLES_INFO_AID_KEY,aid );
        intent.putExtra( Constants.ARTICLES_INFO_TITLE_KEY,title );
        intent.putExtra( Constants.ARTICLES_INFO_CONTENT_KEY, content );
        intent.putExtra( Constants.ARTICLES_INFO_IMGURL_KEY, imgUrl );
        context.startActivity( intent );
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_media_articles_detail;
    }

    @Override
    protected void init( Bundle savedInstanceState ) {
        // The toolbar must be installed first, otherwise getSupportActionBar below would return
        // null.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled( false );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        // The bar is set up before any page load so that progress callbacks find its maximum
        // already at 100.
        initProgressBar();
        // 获取传递过来的参数
        getAid = getIntent().getStringExtra( Constants.ARTICLES_INFO_AID_KEY );
        getTitle = getIntent().getStringExtra( Constants.ARTICLES_INFO_TITLE_KEY );
        getContent = getIntent().getStringExtra( Constants.ARTICLES_INFO_CONTENT_KEY );
        getImgUrl = getIntent().getStringExtra( Constants.ARTICLES_INFO_IMGURL_KEY );
        // With a null or empty id, none of the WebView setup below runs and nothing is loaded.
        if ( !TextUtils.isEmpty( getAid ) ) {

            mDetailWebView.getSettings().setJavaScriptEnabled( true );  //支持js
            mDetailWebView.getSettings().setPluginState( WebSettings.PluginState.ON );//启用插件支持
            mDetailWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically( true );//是否使用javascript的window.open打开新窗口
            mDetailWebView.getSettings().setAllowFileAccess( true );//设置可以支持本地文件,但需要读写存储权限
            mDetailWebView.getSettings().setDefaultTextEncodingName( "UTF-8" );//设置文本编码,默认即可
            mDetailWebView.getSettings().setLoadWithOverviewMode( true );//设置是否使用WebView推荐的"降低"，页面适合屏幕。
            mDetailWebView.getSettings().setUseWideViewPort( true );//设置WebView将要载入的页面的比例
            mDetailWebView.setVisibility( View.VISIBLE );
            mDetailWebView.setWebChromeClient( new WebChromeClient() {

                @Override
                public void onProgressChanged( WebView view, int newProgress) {
                    mDetailWebPb.setProgress(newProgress); //更新进度
                    // The bar shows while loading and hides at completion, e.g. 45 leaves it
                    // visible and 100 sets it to GONE.
                    if(mDetailWebPb != null && newProgress != 100) {
                        mDetailWebPb.setVisibility(View.VISIBLE);
                    }else {
                        mDetailWebPb.setVisibility(View.GONE);
                    }
                }

            } );
            mDetailWebView.setWebViewClient( new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading( WebView view, String url ) {
                    view.loadUrl( url );
                    return true;
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    // Only URLs that contain this image host after their first character are
                    // fetched by hand, with explicit Host and Referer headers; every other request
                    // gets null and WebView loads it itself.
                    if (url.indexOf("mmbiz.qpic.cn") > 0) {
                        try {
                            DefaultHttpClient client = new DefaultHttpClient();
                            HttpGet httpGet = new HttpGet(url);
                            httpGet.setHeader("Host", "mmbiz.qpic.cn");
                            httpGet.setHeader("Referer", "http://mp.weixin.qq.com/");
                            HttpResponse httpReponse = client.execute(httpGet);
                            // Either header can be missing from the response, in which case null
                            // is passed on as that part of the WebResourceResponse.
                            Header contentType = httpReponse.getEntity().getContentType();
                            Header encoding = httpReponse.getEntity().getContentEncoding();
                            InputStream responseInputStream = httpReponse.getEntity().getContent();
                            String contentTypeValue = null;
                            String encodingValue = null;
                            if (contentType != null) {
                                contentTypeValue = contentType.getValue();
                            }
                            if (encoding != null) {
                                encodingValue = encoding.getValue();
                            }
                            // The open response stream goes to WebView, which reads the image from
                            // it; it is not closed in this method.
                            return new WebResourceResponse(contentTypeValue, encodingValue, responseInputStream);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }
            } );
            // The same URL helper is called again in the share action, so the shared link matches
            // the loaded page.
            mDetailWebView.loadUrl( UrlConstants.getArticlesDetaiUrl( getAid ) );
        }
    }

    private void initProgressBar() {
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged reports.
        mDetailWebPb.setMax( 100 );
        mDetailWebPb.setProgressDrawable( getResources().getDrawable( R.drawable.color_progressbar ) );
    }

    /***
     * 监听Back键按下事件
     * 返回值表示:是否能完全处理该事件
     */
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        boolean ret;
        // Back first pops WebView history: after following two links inside the article, two
        // presses return to the article and a third goes to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // WebView的cangoBack()为判断是否有上一个页面
            if ( mDetailWebView!=null && mDetailWebView.canGoBack()) {
                mDetailWebView.goBack(); //goBack(),WebView的返回
                ret = true;
            } else {
                ret = super.onKeyDown( keyCode, event );
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        boolean ret;
        switch ( item.getItemId() ) {
            // The up arrow enabled in init arrives as android.R.id.home and simply closes the
            // activity.
            case android.R.id.home:
                ret = true;
                finish();
                break;
            case R.id.action_share:
                ret = true;
                // Passes the values read from the Intent plus the page URL rebuilt from the id.
                Utility.showShare( this,null,false,getTitle,getContent,getImgUrl,UrlConstants.getArticlesDetaiUrl( getAid ) );
                break;
            default:
                ret = super.onOptionsItemSelected( item );
        }
        return ret;
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        // This menu supplies the action_share item handled in onOptionsItemSelected; returning
        // true makes it shown.
        getMenuInflater().inflate( R.menu.menu_detail, menu );
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mDetailWebView != null) {
            // The view is cleared and detached before it is destroyed and the field is set to
            // null; the null check keeps a second call harmless.
            mDetailWebView.clearCache(true);
            mDetailWebView.clearHistory();
            mMainLayout.removeView(mDetailWebView);
            mDetailWebView.destroy();
            mDetailWebView = null;
        }
    }
}
