// Stand-in for GridViewPager, written from the app's calls: pages of icon-and-name cells (so many
// rows of five), turned sideways; the app's loader fills each cell's image and text and a tap
// reports the cell's position. show() builds the pages.
package cn.mtjsoft.www.gridviewpager_recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class GridViewPager extends FrameLayout {
    /**
     * Five columns are fixed here, whereas the library lets the column count be set.
     */
    private static final int COLUMNS = 5;

    public interface ImageTextLoaderInterface {
        void displayImageText(ImageView imageView, TextView textView, int position);
    }

    public interface GridItemClickListener {
        void click(int position);
    }

    private final ViewPager pager;
    private int rowCount = 2;
    private int dataAllCount;
    private ImageTextLoaderInterface loader;
    private GridItemClickListener clickListener;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GridViewPager setRowCount(int rowCount) {
        this.rowCount = Math.max(1, rowCount);
        return this;
    }

    public GridViewPager setDataAllCount(int dataAllCount) {
        this.dataAllCount = dataAllCount;
        return this;
    }

    public GridViewPager setImageTextLoaderInterface(ImageTextLoaderInterface loader) {
        this.loader = loader;
        return this;
    }

    public GridViewPager setGridItemClickListener(GridItemClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void show() {
        final int perPage = rowCount * COLUMNS;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (dataAllCount + perPage - 1) / perPage;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                LinearLayout grid = new LinearLayout(getContext());
                grid.setOrientation(LinearLayout.VERTICAL);
                for (int row = 0; row < rowCount; row++) {
                    LinearLayout line = new LinearLayout(getContext());
                    for (int column = 0; column < COLUMNS; column++) {
                        int position = page * perPage + row * COLUMNS + column;
                        View cell = position < dataAllCount ? cell(position) : new View(getContext());
                        line.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    }
                    grid.addView(line);
                }
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private View cell(final int position) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(getContext());
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        cell.addView(text);
        if (loader != null) {
            loader.displayImageText(image, text, position);
        }
        cell.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.click(position);
            }
        });
        return cell;
    }
}
