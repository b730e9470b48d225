/*
 * Shows a course's chapter catalog as one flat vertical list of sections. createWithEntity stores
 * the catalog response in the fragment arguments, and afterViewCreated reads it back. initView
 * sets up the list, divider and adapter, and initData flattens the chapters into sections and
 * hands them to the adapter. Each section is tagged with its chapter's name, and the first section
 * of each chapter gets setShowChapter(true).
 */
package com.zenlazo.yixiaoerguo.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.adapter.CatalogAdapter;
import com.zenlazo.yixiaoerguo.home.moudle.ChaptersEntity;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt opts this fragment out of AndroidAutoSize's screen-size adaptation.
 */
public class ChaptersFragment extends BaseFragment implements CancelAdapt {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CatalogAdapter catalogAdapter;
    /**
     * Flat list that is rebuilt on every initData; the same instance is handed to the adapter each
     * time.
     */
    private List<ChaptersEntity.ChaptersBean.SectionsBean> sections = new ArrayList<>();
    /**
     * Stays null when no catalog was stored in the arguments, and initData then does nothing.
     */
    private BaseEntity<ChaptersEntity> chaptersEntity;

    public static ChaptersFragment createWithEntity(BaseEntity<ChaptersEntity> chaptersEntity) {
        Bundle bundle = new Bundle();
        // This key must match the one read back in afterViewCreated.
        bundle.putSerializable("chaptersEntity", chaptersEntity);

        ChaptersFragment fragment = new ChaptersFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        // getArguments() must be non-null here, which holds when the fragment was built by
        // createWithEntity.
        chaptersEntity = (BaseEntity<ChaptersEntity>) getArguments().getSerializable("chaptersEntity");
    }

    @Override
    protected void initData() {
        if (chaptersEntity == null) {
            return;
        }
        // Cleared first so a repeated initData rebuilds the list instead of appending duplicates.
        sections.clear();

        ChaptersEntity entity = chaptersEntity.getObjectData(ChaptersEntity.class);

        if (entity != null) {
            List<ChaptersEntity.ChaptersBean> chapters = entity.getChapters();

            if (chapters != null) {
                // Example: chapters A with two sections, B with none and C with one give three
                // rows: A1 flagged, A2, C1 flagged, each tagged with its chapter name. B adds no
                // row, so a chapter without sections does not appear at all.
                for (int i = 0; i < chapters.size(); i++) {
                    String chapterName = chapters.get(i).getName();
                    List<ChaptersEntity.ChaptersBean.SectionsBean> sectionsBeans = chapters.get(i).getSections();

                    if (sectionsBeans != null && sectionsBeans.size() > 0) {
                        for (int j = 0; j < sectionsBeans.size(); j++) {
                            // Only the first section of a chapter is set here; later sections keep
                            // whatever flag they arrived with.
                            if (j == 0) {
                                sectionsBeans.get(j).setShowChapter(true);
                            }

                            sectionsBeans.get(j).setChapterName(chapterName);
                        }

                        sections.addAll(sectionsBeans);
                    }
                }
            }

            // Needs catalogAdapter from initView. Runs even when chapters is null, and then passes
            // the cleared, empty list.
            catalogAdapter.refreshData(sections);
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The divider's thickness is the divide_height dimension truncated to whole pixels, and
        // its color is color_line.
        recyclerView.addItemDecoration(new LinearDividerDecoration(getFragmentContext(), 0,
                (int) getResources().getDimension(R.dimen.divide_height), getResources().getColor(R.color.color_line), true));

        catalogAdapter = new CatalogAdapter(getFragmentContext());
        recyclerView.setAdapter(catalogAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_table;
    }
}
