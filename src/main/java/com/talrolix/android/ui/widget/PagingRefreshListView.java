/*
 * Wraps a paging list in a LinearLayout with a pull-down header and runs the pull-to-refresh state
 * machine. onTouch is attached to the list after the first layout. While the list sits at its top,
 * it tracks the finger, moves the header by changing its top margin and switches between pull and
 * release states. On release, RefreshingTask scrolls the header open and calls the refresh
 * listener, or HideHeaderTask scrolls it away. finishRefreshing shows a success text through
 * RefreshSuccessHandler and then hides the header. Status, header params and header views are
 * package-private fields shared with those helper classes.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.pub.R;

/**
 *
 * 既可以展示下拉刷新的界面，也可以选择性的实现历史记录加载。
 *
 **/
public class PagingRefreshListView extends LinearLayout implements View.OnTouchListener {

    /**
     * 下拉状态
     */
    public static final int STATUS_PULL_TO_REFRESH = 0;

    /**
     * 释放立即刷新状态
     */
    public static final int STATUS_RELEASE_TO_REFRESH = 1;

    /**
     * 正在刷新状态
     */
    public static final int STATUS_REFRESHING = 2;

    /**
     * 刷新完成或未刷新状态
     */
    public static final int STATUS_REFRESH_FINISHED = 3;

    /**
     * 下拉头部回滚的速度
     */
    public static final int SCROLL_SPEED = -8;

    /**
     * 下拉刷新的回调接口
     */
    onRefreshLoadListener onRefreshLoadListener;

    /**
     * 下拉头的View
     */
    View headView;

    /**
     * 需要下拉刷新的ListView
     */
    private PagingHelperListView listView;

    /**
     * 刷新时显示的文字提示
     */
    TextView refreshText;

    /**
     * 刷新时显示的进度条
     */
    ProgressBar progressBar;

    /**
     * 刷新时显示的箭头图标
     */
    private ImageView arrow;

    /**
     * 下拉头的布局参数
     */
    MarginLayoutParams headerLayoutParams;

    /**
     * 下拉头的高度
     */
    int headViewHeight;

    /**
     * 当前处理什么状态，可选值有STATUS_PULL_TO_REFRESH, STATUS_RELEASE_TO_REFRESH,
     * STATUS_REFRESHING 和 STATUS_REFRESH_FINISHED
     */
    int currentStatus = STATUS_REFRESH_FINISHED;

    /**
     * 记录上一次的状态是什么，避免进行重复操作
     */
    private int lastStatus;

    /**
     * 手指按下时的屏幕纵坐标
     */
    private float yDown;

    /**
     * 在被判定为滚动之前用户手指可以移动的最大值。
     */
    private int touchSlop;

    /**
     * 是否已加载过一次layout，这里onLayout中的初始化只需加载一次
     */
    private boolean loadOnce;

    /**
     * 当前是否可以下拉，只有ListView滚动到头的时候才允许下拉
     */
    private boolean ableToPull;

    /**
     * Header texts for the pull, release and refreshing states, chosen by updateHeaderView.
     */
    private String pull_to_refresh = "下拉刷新...";
    private String release_to_refresh = "释放立即刷新...";
    private String refreshing = "正在刷新...";
    /**
     * Kept from the constructor because init runs inside it and needs a context for inflation and
     * the touch slop.
     */
    private Context context;

    /**
     * 下拉刷新控件的构造函数，会在运行时动态添加一个下拉头的布局。
     *
     * @param context
     * @param attrs
     */
    public PagingRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Each constructor calls init, which inflates the layout and measures the header before
        // any layout pass, so headViewHeight is ready early.
        init();
    }

    public PagingRefreshListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * 为内部的 listView 设置适配器。
     *
     * @param adapter
     */
    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /**
     * 设置下拉刷新的回调。
     */
    public void setOnRefreshLoadListener(onRefreshLoadListener mOnRefreshLoadListener) {
        onRefreshLoadListener = mOnRefreshLoadListener;

    }

    /**
     * History loading is handled entirely by the inner PagingHelperListView; these methods only
     * forward to it.
     */
    public void setOnHistoryLoadListener(OnHistoryLoadListener onHistoryLoadListener) {
        listView.setOnHistoryLoadListener(onHistoryLoadListener);
    }


    public void closeHistoryLoadMore() {
        listView.closeLoadMore();
    }

    public void closeHistoryLoadingView() {
        listView.closeLoadingView();
    }

    /**
     * 结束刷新状态，回弹listview
     */
    public void finishRefreshing() {
        // Marking the status finished first stops onTouch from consuming every touch as it does
        // while refreshing.
        currentStatus = STATUS_REFRESH_FINISHED;
        // The message is only queued; RefreshSuccessHandler later hides the progress bar and shows
        // refreshingSuccess.
        handler.sendEmptyMessage(0);
        try {
            // Blocks the calling thread for half a second before the header starts scrolling away.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // HideHeaderTask sets the status to finished again once the header is fully hidden.
        new HideHeaderTask(this).execute();
    }

    /**
     * Read by RefreshSuccessHandler as the header text after a refresh.
     */
    String refreshingSuccess = "√ 刷新成功";
    /**
     * A no-argument Handler binds to the constructing thread's looper, which then runs
     * RefreshSuccessHandler's messages.
     */
    private Handler handler = new RefreshSuccessHandler(this);

    /**
     * 根据当前ListView的滚动状态来设定 {@link #ableToPull}
     * 的值，每次都需要在onTouch中第一个执行，这样可以判断出当前应该是滚动ListView，还是应该进行下拉。
     *
     * @param event
     */
    private void setIsAbleToPull(MotionEvent event) {
        View firstChild = listView.getChildAt(0);
        if (firstChild != null) {
            int firstVisiblePos = listView.getFirstVisiblePosition();
            // Either top check counts as being at the top, so a list with top padding still allows
            // pulling.
            if (firstVisiblePos == 0 && (firstChild.getTop() == 0 || firstChild.getTop() == listView.getPaddingTop())) {
                // yDown is reset only when pulling first becomes possible. A drag that scrolls the
                // list up to its top therefore measures the pull from that point, not from the
                // original touch.
                if (!ableToPull) {
                    yDown = event.getRawY();
                }
                // 如果首个元素的上边缘，距离父布局值为0，就说明ListView滚动到了最顶部，此时应该允许下拉刷新
                ableToPull = true;
            } else {
                // Leaving the top collapses any partly shown header to fully hidden, writing the
                // params only when they differ.
                if (headerLayoutParams.topMargin != -headViewHeight) {
                    headerLayoutParams.topMargin = -headViewHeight;
                    headView.setLayoutParams(headerLayoutParams);
                }
                ableToPull = false;
            }
        } else {
            // 如果ListView中没有元素，也应该允许下拉刷新
            ableToPull = true;
        }
    }

    /**
     * 更新下拉头中箭头的方向，根据当前的状态来更新方向。
     */
    private void rotateArrow() {
        float pivotX = arrow.getWidth() / 2f;
        float pivotY = arrow.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 0f;
        // Pull turns the arrow from 180 to 360 degrees and release from 0 to 180, both about its
        // centre. setFillAfter keeps the end angle, so the arrow stays turned between states. Any
        // other status animates from 0 to 0.
        if (currentStatus == STATUS_PULL_TO_REFRESH) {
            fromDegrees = 180f;
            toDegrees = 360f;
        } else if (currentStatus == STATUS_RELEASE_TO_REFRESH) {
            fromDegrees = 0f;
            toDegrees = 180f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(100);
        animation.setFillAfter(true);
        arrow.startAnimation(animation);
    }

    private void refreshUpdatedAtValue() {

    }

    /**
     * Helper for the two tasks' worker threads; an interrupt is printed and the sleep ends early.
     */
    final void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    final void updateHeaderView() {
        // The header views change only when the status differs from lastStatus, which onTouch
        // updates after each pull or release event. This keeps the arrow from restarting its
        // rotation on every move.
        if (lastStatus != currentStatus) {
            if (currentStatus == STATUS_PULL_TO_REFRESH) {
                refreshText.setText(pull_to_refresh);
                arrow.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                rotateArrow();
            } else if (currentStatus == STATUS_RELEASE_TO_REFRESH) {
                refreshText.setText(release_to_refresh);
                arrow.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                rotateArrow();
            } else if (currentStatus == STATUS_REFRESHING) {
                // Refreshing shows the progress bar and clears the arrow's animation, so its kept
                // rotation is dropped before it is hidden.
                refreshText.setText(refreshing);
                progressBar.setVisibility(View.VISIBLE);
                arrow.clearAnimation();
                arrow.setVisibility(View.INVISIBLE);
            }
            refreshUpdatedAtValue();
        }
    }

    /**
     * PagingRefreshListView的初始化，主要是加载界面，并且和对应的ListView联系到一起
     */
    private void init() {
        // touchSlop is the platform's minimum drag distance, used in onTouch to ignore small
        // movements.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater.from(context).inflate(R.layout.paging_refresh_listview_layout, this, true);
        listView = (PagingHelperListView) findViewById(R.id.paging_refresh_listview);
        headView = (View) findViewById(R.id.paging_refresh_head_linear);
        refreshText = (TextView) findViewById(R.id.refresh_list_header_text);
        arrow = (ImageView) findViewById(R.id.refresh_list_header_imageview);
        progressBar = (ProgressBar) findViewById(R.id.refresh_list_header_progressbar);
        // The header has not been laid out yet, so it is measured by hand to get its height here.
        measureView(headView);
        headViewHeight = headView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs once, on the first layout that reports a change. The header params are read only
        // from here on, and the touch listener is attached here too, so onTouch always has them
        // set.
        if (changed && !loadOnce) {
            headerLayoutParams = (MarginLayoutParams) headView.getLayoutParams();
            // A margin of minus the header height places the header fully above the list.
            headerLayoutParams.topMargin = -(headViewHeight); // 刚开始下拉头都是不可见的
            listView.setOnTouchListener(this);
            loadOnce = true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While RefreshingTask runs, every touch is consumed, so the list neither scrolls nor
        // starts another pull.
        if (currentStatus == STATUS_REFRESHING) {
            // 正在刷新时消费掉触摸事件
            return true;
        } else {
            // Must run before the action switch: it decides whether this event belongs to the list
            // or to the pull, and may reset yDown.
            setIsAbleToPull(event);
            if (ableToPull) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        yDown = event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float yMove = event.getRawY();
                        // Pixels from yDown to the current finger position; a positive value means
                        // the finger moved down.
                        int distance = (int) (yMove - yDown);
                        // 手指没有向下移动时，屏蔽下拉事件
                        if (distance <= 0 && headerLayoutParams.topMargin <= headViewHeight) {
                            // Returning false hands the event back to the list so it scrolls
                            // normally.
                            return false;
                        }
                        // Movements shorter than touchSlop are also left to the list, so a slight
                        // drag does not reveal the header.
                        if (distance < touchSlop) {
                            return false;
                        }
                        if (currentStatus == STATUS_REFRESHING) {
                        } else {
                            // The status is picked from the margin set by the previous move,
                            // before the new margin is applied. Example with a 100 px header:
                            // distance 260 gives 130 - 100 = 30, so the next move reports release;
                            // distance 200 gives exactly 0, which still counts as pull.
                            if (headerLayoutParams.topMargin > 0) {
                                currentStatus = STATUS_RELEASE_TO_REFRESH;
                            } else {
                                currentStatus = STATUS_PULL_TO_REFRESH;
                            }
                            // 通过偏移下拉头的topMargin值，来实现下拉效果
                            headerLayoutParams.topMargin = (distance / 2) - headViewHeight;
                            headView.setLayoutParams(headerLayoutParams);
                        }
                        break;
                    // UP and CANCEL end the pull: release state starts the
                    // refresh, pull state scrolls the header back.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 由于手指离开屏幕时，不一定正好是pull到最顶部，或者pull出全部headView的时候，所以我们需要使headView回弹到正确的位置
                        if (currentStatus == STATUS_RELEASE_TO_REFRESH) {
                            // RefreshingTask sets the status to refreshing; the header then stays
                            // open and touches stay blocked until finishRefreshing is called.
                            new RefreshingTask(this).execute();
                        } else if (currentStatus == STATUS_PULL_TO_REFRESH) {
                            new HideHeaderTask(this).execute();
                        }
                        break;
                }
                // 时刻记得更新下拉头中的信息
                if (currentStatus == STATUS_PULL_TO_REFRESH
                        || currentStatus == STATUS_RELEASE_TO_REFRESH) {
                    // updateHeaderView compares against lastStatus, so lastStatus is written only
                    // after it runs.
                    updateHeaderView();
                    // 当前正处于下拉或释放状态，要让ListView失去焦点，否则被点击的那一项会一直处于选中状态
                    listView.setPressed(false);
                    listView.setFocusable(false);
                    listView.setFocusableInTouchMode(false);
                    listView.setSelected(false);
                    lastStatus = currentStatus;
                    // 当前正处于下拉或释放状态，通过返回true屏蔽掉ListView的滚动事件
                    return true;
                }
            }
        }
        // Reached when pulling is not possible or the status is neither pull nor release, letting
        // the list handle the touch.
        return false;
    }


    /**
     * 使用此方法可以来测量一个view的宽高
     *
     * @param view 要衡量的View
     */
    private void measureView(View view) {
        // The header may have no params before it is attached, so a match-parent width and
        // wrap-content height are assumed.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0: a fixed width is measured exactly, while
        // match-parent or wrap-content leave the width unconstrained.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A positive fixed height is measured exactly; match-parent or wrap-content fall to
        // UNSPECIFIED, so the header reports its natural content height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 下拉刷新的回调接口
     */
    public interface onRefreshLoadListener {

        /**
         * Called from RefreshingTask's worker thread once the header has scrolled fully open.
         */
        void onRefresh();

    }

    /**
     * 加载历史记录的回调接口
     */
    public interface OnHistoryLoadListener {

        /**
         * 加载历史数据
         */
        void onHistoryLoad();
    }
}
