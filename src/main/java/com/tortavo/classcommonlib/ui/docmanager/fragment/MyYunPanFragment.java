/*
 * Lists the files and folders of one cloud drive for a group, fetched through
 * ApiUtils.getYunPanFile, and lets the user open folders and select a file. create stores groupId,
 * token, type and isPaas as arguments, and initData reads them back, adds a root breadcrumb with
 * id "0" and calls refreshData. Every successful refresh rebuilds the adapter from scratch in
 * updateData. A folder click sets curUid, fetches that folder again and pushes a breadcrumb item,
 * while a file click marks the file selected through reSetData. The hosting DocManagerView reads
 * the choice through getSelectFileBean.
 */
package com.tortavo.classcommonlib.ui.docmanager.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.frament.BaseFragment;
import com.tortavo.classcommonlib.navtab.HierarchyBean;
import com.tortavo.classcommonlib.navtab.HierarchyClickListener;
import com.tortavo.classcommonlib.navtab.HierarchyNavigatioinLayout;
import com.tortavo.classcommonlib.recycler.DataConverter;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;
import com.tortavo.classcommonlib.ui.docmanager.FileBean;
import com.tortavo.classcommonlib.utils.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyYunPanFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private SmartRefreshLayout smartRefreshLayout;
    private String groupId, type, token;
    private RecyclerView recyclerView;
    /**
     * Id of the folder being listed. "0" is the root and matches the first breadcrumb item.
     */
    private String curUid = "0";
    private int page = 0;
    private int pageSize = 10;
    private HierarchyNavigatioinLayout navTabView;
    private FileAdapter fileAdapter;
    /**
     * Shared by every icon load: it caches all variants on disk, turns off the load animation and
     * center-crops the image into the icon view.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .centerCrop();
    private List<FileBean> fileBeanList;
    private boolean isPaas = true;
    /**
     * Appends to the existing adapter instead of replacing it, so updateData must already have
     * created fileAdapter.
     */
    private void addData(List<FileBean> list){
        FileConverter fileConverter = new FileConverter();
        ArrayList<MultipleItemEntity> datas = fileConverter.convert(list);
        fileAdapter.addData(datas);
    }

    public MyYunPanFragment() {

    }

    /**
     * The values go into an arguments Bundle, which Android restores when it recreates the
     * fragment. initData reads them back under the same four keys.
     */
    public static MyYunPanFragment create(String groupId, String token, String type, boolean isPaas){
        MyYunPanFragment myYunPanFragment = new MyYunPanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putString("type", type);
        bundle.putString("token", token);
        bundle.putBoolean("isPaas", isPaas);
        myYunPanFragment.setArguments(bundle);
        return myYunPanFragment;
    }

    private void loadData(){
        page ++;
        // Both callbacks stop the refresh and load-more indicators, so neither indicator stays
        // active whichever reply arrives.
        ApiUtils.getYunPanFile(groupId, curUid, type, token, isPaas, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String error) {
                showToast(error);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Object data) {
                addData((List<FileBean>)data);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myyunpan;
    }

    /**
     * Walks the adapter's items with a running position i, so only rows that change are redrawn.
     * The bean with the given id is marked selected and any other selected bean is cleared.
     * Example: rows A (selected), B and C, with C's id, give notifyItemChanged for positions 0 and
     * 2 only.
     */
    private void reSetData(String id){
        List<MultipleItemEntity> list = fileAdapter.getData();
        int i = 0;
        for(MultipleItemEntity itemEntity: list){
            FileBean fileBean = (FileBean) itemEntity.getField("fileBean");
            // Every listed bean must have a non-null id, or equals is called on null here.
            if(fileBean.getId().equals(id)){
                fileBean.setSelect(true);
                fileAdapter.notifyItemChanged(i);
            }else{
                if(fileBean.isSelect()){
                    fileBean.setSelect(false);
                    fileAdapter.notifyItemChanged(i);
                }
            }
            i++;
        }
    }

    /**
     * Returns the first bean whose flag is set. It returns null when nothing is selected or when
     * updateData has not yet built an adapter. DocManagerView calls this when ok is pressed.
     */
    public FileBean getSelectFileBean(){
        // nothing loaded yet (e.g. the first request failed)
        if(fileAdapter == null){
            return null;
        }
        List<MultipleItemEntity> list = fileAdapter.getData();

        for(MultipleItemEntity itemEntity: list){
            FileBean fileBean = (FileBean) itemEntity.getField("fileBean");
            if(fileBean.isSelect()){
                return fileBean;
            }
        }

        return null;
    }

    /**
     * Unlike loadData, a successful reply replaces fileBeanList and rebuilds the whole adapter
     * through updateData, which also discards any selection.
     */
    private void refreshData(){
        page = 0;
        ApiUtils.getYunPanFile(groupId, curUid, type, token, isPaas, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String error) {
                showToast(error);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Object data) {
                fileBeanList = (List<FileBean>)data;
                updateData();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }
    @Override
    protected void initData() {
        // Expects the fragment to have been built by create; one made with the bare constructor
        // has no arguments here.
        Bundle bundle = getArguments();
        groupId = bundle.getString("groupId");
        type = bundle.getString("type");
        token = bundle.getString("token");
        isPaas = bundle.getBoolean("isPaas");
        // The root breadcrumb uses id "0", the same value as the initial curUid, so clicking it
        // lists the top level again.
        navTabView.addItem(new HierarchyBean("0", "全部"));
        refreshData();
        // A breadcrumb click lists the folder whose id that breadcrumb item carries.
        navTabView.setHierarchyClickListener(new HierarchyClickListener() {
            @Override
            public void onItemClick(View view, HierarchyBean hierarchyBean) {
                page = 0;
                curUid = hierarchyBean.getId();
                refreshData();
            }
        });
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView)mRootView.findViewById(R.id.yundoclist_recyclerView);
        navTabView = (HierarchyNavigatioinLayout)mRootView.findViewById(R.id.nav_tab_view);
        smartRefreshLayout = (SmartRefreshLayout)mRootView.findViewById(R.id.yunpan_smartrefreshlayout);
        // Both pull gestures are turned off here, so the listing is driven by initData and the
        // click handlers.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);

        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setPrimaryColor(getResources().getColor(R.color.reflash_header_color));
        header.setAccentColor(Color.WHITE);
        smartRefreshLayout.setRefreshHeader(header);
    }



    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * A new FileAdapter is created on every call, so the click listener must be attached again
     * here. The old adapter and its selection are discarded.
     */
    private void updateData(){
        FileConverter fileConverter = new FileConverter();
        ArrayList<MultipleItemEntity> datas = fileConverter.convert(fileBeanList);
        fileAdapter = new FileAdapter( datas);
        recyclerView.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileBean fileBean = (FileBean) ((MultipleItemEntity) adapter.getData().get(position)).getField("fileBean");
                // Type 0 is a folder: the fragment moves into it and pushes a breadcrumb item. Any
                // other type becomes the selected file.
                if(fileBean.getType() == 0){
                    page = 0;
                    curUid = fileBean.getId();
                    refreshData();
                    HierarchyBean hierarchyBean = new HierarchyBean(fileBean.getId(), fileBean.getName());
                    navTabView.addItem(hierarchyBean);
                }else{
                    fileBean.setSelect(true);
                    reSetData(fileBean.getId());
                }
            }
        });
    }

    private class FileConverter extends DataConverter {

        /**
         * Wraps a bean under the key "fileBean" with item type 20001. Every reader in this class
         * uses that key, and FileAdapter maps that type to view_file_item.
         */
        private MultipleItemEntity getEntity(FileBean order){
            return MultipleItemEntity.builder()
                    .setItemType(20001)
                    .setField("fileBean", order)
                    .build();
        }

        /**
         * The no-argument form returns null; this class calls only convert(List).
         */
        @Override
        public ArrayList<MultipleItemEntity> convert() {
            return null;
        }

        /**
         * Adds one entry per bean to the inherited ENTITES list and returns that list. A null
         * input returns the list without adding anything. Each call site creates a new
         * FileConverter for the call.
         */
        public ArrayList<MultipleItemEntity> convert(List<FileBean> datas) {
            if(datas == null){
                return ENTITES;
            }
            for(FileBean fileBean : datas){
                ENTITES.add(getEntity(fileBean));
            }
            return ENTITES;
        }
    }


    private class FileAdapter extends MutipleRecyclerAdapter{


        public FileAdapter(List<MultipleItemEntity> data) {
            super(data);
            // Registers 20001, the only item type this fragment produces, so every row inflates
            // view_file_item.
            addItemType(20001, R.layout.view_file_item);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity item) {
            super.convert(holder, item);
            FileBean fileBean = (FileBean) item.getField("fileBean");

            holder.setText(R.id.file_name_tv, fileBean.getName());
            // Folders show "-" in the size column. Files show their size formatted by SizeUtils.
            if(fileBean.getType() == 0){
                holder.setText(R.id.size_tv, "-");
            }else{
                holder.setText(R.id.size_tv, SizeUtils.getPrintSize(fileBean.getSize()));
            }
            holder.setText(R.id.date_tv, fileBean.getDate());

            AppCompatImageView imageView = (AppCompatImageView) holder.getView(R.id.icon_image);
            // The icon follows getFileType: 0 folder, 1 word, 2 ppt, 3 pdf, 4 media. getFileType
            // returns only these five values, so every row gets an icon.
            if(fileBean.getFileType() == 1){
                Glide.with(mContext).load(R.drawable.word).apply(OPTIONS).into(imageView);
            }else if(fileBean.getFileType() == 3){
                Glide.with(mContext).load(R.drawable.pdf).apply(OPTIONS).into(imageView);
            }else if(fileBean.getFileType() == 2){
                Glide.with(mContext).load(R.drawable.ppt).apply(OPTIONS).into(imageView);
            }else if(fileBean.getFileType() == 0){
                Glide.with(mContext).load(R.drawable.folder).apply(OPTIONS).into(imageView);
            }else if(fileBean.getFileType() == 4){
                Glide.with(mContext).load(R.drawable.media_icon).apply(OPTIONS).into(imageView);
            }


            AppCompatTextView fileNameTv = (AppCompatTextView) holder.getView(R.id.file_name_tv);
            AppCompatTextView sizeTv = (AppCompatTextView) holder.getView(R.id.size_tv);
            AppCompatTextView dateTv = (AppCompatTextView) holder.getView(R.id.date_tv);
            LinearLayout linearlayout = (LinearLayout) holder.getView(R.id.llcontinar);
            // Selection colours are set again on every bind from the bean's flag, because a
            // recycled holder would otherwise keep the previous row's colours.
            if(fileBean.isSelect()){
                linearlayout.setBackgroundResource(R.drawable.bg_docmanager_color);
                dateTv.setTextColor(getResources().getColor(R.color.file_text_select));
                sizeTv.setTextColor(getResources().getColor(R.color.file_text_select));
                fileNameTv.setTextColor(getResources().getColor(R.color.file_text_select));
            }else{
                linearlayout.setBackgroundResource(R.drawable.bg_docmanager_unselect_color);
                dateTv.setTextColor(getResources().getColor(R.color.file_text_unselect));
                sizeTv.setTextColor(getResources().getColor(R.color.file_text_unselect));
                fileNameTv.setTextColor(getResources().getColor(R.color.file_text_unselect));
            }
        }
    }
}
