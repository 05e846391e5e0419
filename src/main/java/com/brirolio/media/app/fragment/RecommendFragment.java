/*
 * Shows a list laid out top to bottom. init gives the RecyclerView a vertical LinearLayoutManager
 * but sets no adapter, so the list stays empty until one is attached.
 */
package com.brirolio.media.app.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.brirolio.media.app.R;
import com.brirolio.media.app.base.BaseFragment;

public class RecommendFragment extends BaseFragment {

    @Bind(R.id.recomm_recycler_view)
    RecyclerView mSubsRv;

    @Override
    protected int getContentView() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSubsRv.setLayoutManager(mLayoutManager);
    }


}
