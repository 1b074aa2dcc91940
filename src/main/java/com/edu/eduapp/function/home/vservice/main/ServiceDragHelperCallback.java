/*
 * Drives long-press dragging of home-page cards in a RecyclerView. Swipe is off, and banner and
 * tip cards can neither move nor be dropped onto. When a card is picked up, the callback vibrates,
 * raises the card's shadow and may show a popup menu for hiding this card or adding a card back.
 * Menu clicks, outside touches and drop positions all go to an OnItemMoveListener, which does the
 * real reordering and card changes. The popup is kept in a field so that a click or vertical
 * finger movement can dismiss it. setPresenter must be called before any drag starts, because
 * selection reads presenter.getHitCard().
 */
package com.edu.eduapp.function.home.vservice.main;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.function.home.service.ServicePresenter;
import com.edu.eduapp.function.home.vservice.main.holder.BannerHolder;
import com.edu.eduapp.function.home.vservice.main.holder.MyServiceHolder;
import com.edu.eduapp.function.home.vservice.main.holder.NoticeHolder;
import com.edu.eduapp.function.home.vservice.main.holder.ServiceREHolder;
import com.edu.eduapp.function.home.vservice.main.holder.SpecialHolder;
import com.edu.eduapp.function.home.vservice.main.holder.TipHolder;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.widget.popup.QMUIPopup;
import com.edu.eduapp.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Serves as the click listener for both entries of the card menu it builds.
 */
public class ServiceDragHelperCallback extends ItemTouchHelper.Callback implements View.OnClickListener {
    /**
     * Holds the popup shown by the latest selection, replaced each time; null until a menu is
     * first shown.
     */
    private QMUIPopup mNormalPopup;
    /**
     * Whether getHitCard() is empty decides whether the add option appears in the menu.
     */
    private ServicePresenter presenter;

    public void setPresenter(ServicePresenter presenter) {
        this.presenter = presenter;
    }

    private Context context;
    private OnItemMoveListener itemMoveListener;

    public ServiceDragHelperCallback(Context context, OnItemMoveListener itemMoveListener) {
        this.context = context;
        this.itemMoveListener = itemMoveListener;
    }

    /**
     * 设置滑动类型标记:不支持侧滑
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 设置拖放类型标记(是否支持长按触摸拖动)
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * 设置滑动类型标记(拖动时候的移动方向,网格布局上，下，左，右都支持，其他布局仅支持上下)
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 gives banner and tip holders no drag directions, so they stay fixed.
        if (viewHolder instanceof BannerHolder || viewHolder instanceof TipHolder) {
            return 0;
        } else {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            int dragFlags;
            // Grid layouts allow dragging in all four directions; any other layout allows only
            // vertical dragging.
            if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
                dragFlags = UP | DOWN | LEFT | RIGHT;
            } else {
                dragFlags = UP | DOWN;
            }
            //侧滑标记为0，即关闭侧滑
            return makeMovementFlags(dragFlags, 0);
        }
    }

    /**
     * 拖拽切换时回调
     * 上下拖动会调用此方法,此方法不调用就无法拖动
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Refusing banner and tip targets keeps dragged cards from swapping places with them.
        if (target instanceof BannerHolder || target instanceof TipHolder) {
            return false;
        } else {
            TalkingTools.INSTANCE.onEventCount("服务-卡片-长按-移动位置");
            // This callback never touches the adapter; the listener receives both adapter
            // positions and must do the move itself.
            itemMoveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            // 返回true表示允许拖动
            return true;
        }
    }

    /**
     * 滑动时回调
     * 不需要可不写
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * 选中Item时候回调
     * 选中时候会调用此方法，故可在方法中实现选中时的变化
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Runs only when a card is picked up; on release (idle state) control goes straight to
        // super.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // When access is not allowed, the listener's moveItem is called and nothing else
            // happens: no vibration, no menu and no isUp(true). clearView still calls isUp(false)
            // afterwards.
            if (UserSPUtil.notAllowAccessTo(context)) {
                itemMoveListener.moveItem(viewHolder);
                return;
            }
            itemMoveListener.isUp(true);
            //已选中，开始动画
            Vibrator vibrator = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 200 ms.
            vibrator.vibrate(200);
            // Raises the shadow while the card is lifted; clearView resets it to 0f.
            setShadowAlpha(viewHolder.itemView, 2f);
            TalkingTools.INSTANCE.onEventCount("服务-卡片-长按");
            boolean cardEmpty = presenter.getHitCard().isEmpty();
            boolean fixedCard = viewHolder instanceof MyServiceHolder || viewHolder instanceof NoticeHolder;
            //固定卡片且隐藏集合为空时，不显示设置卡片菜单
            if (!cardEmpty || !fixedCard) {
                //可设置卡片
                View menuView = LayoutInflater.from(context).inflate(R.layout.dialog_service_card_setting_layout, (ViewGroup) viewHolder.itemView, false);
                TextView hintCard = menuView.findViewById(R.id.hintCard);
                if (fixedCard) {
                    hintCard.setVisibility(View.GONE);
                } else {
                    hintCard.setOnClickListener(this);
                    // The adapter position at pick-up time is stored as the tag, so onClick can
                    // tell the listener which card to hide.
                    hintCard.setTag(viewHolder.getAdapterPosition());
                }
                TextView addCard = menuView.findViewById(R.id.addCard);
                if (cardEmpty) {
                    addCard.setVisibility(View.GONE);
                } else {
                    addCard.setOnClickListener(this);
                }
                mNormalPopup = QMUIPopups.popup(context, QMUILinearLayout.LayoutParams.WRAP_CONTENT)
                        .preferredDirection(0)
                        .view(menuView)
                        .skinManager(QMUISkinManager.defaultInstance(context))
                        .edgeProtection(QMUIDisplayHelper.dp2px(context, 20))
                        .shadow(false)
                        .arrow(true)
                        .dismissIfOutsideTouch(true)
                        .setOutSideListener(() -> {
                            // Touching outside the popup hands the held card to moveItem.
                            itemMoveListener.moveItem(viewHolder);
                        })
                        .animStyle(0)
                        .radius(QMUIDisplayHelper.dp2px(context, 5));
                mNormalPopup.bgColorAttr(R.attr.service_black_color);
                mNormalPopup.borderWidth(0);
                // Anchors the popup to the picked-up card's view.
                mNormalPopup.show(viewHolder.itemView);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hintCard) {
            // Casts back the Integer position stored as the tag in onSelectedChanged.
            itemMoveListener.hintCard((int) v.getTag());
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
            }
        } else if (v.getId() == R.id.addCard) {
            itemMoveListener.addCard();
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
            }
        }
    }

    /**
     * 拖动手指移动
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Any vertical movement closes the menu; a purely horizontal move (dY of 0) leaves it
        // open.
        if (dY > 0 || dY < 0) {
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
            }
        }
    }

    /**
     * 手指松手
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 已释放，开始重置View
        Log.e("CC", "clearView 排序完成");
        // Matches the isUp(true) sent when the drag began.
        itemMoveListener.isUp(false);
        setShadowAlpha(viewHolder.itemView, 0f);
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * 重写是否可以触发长按
     */
    @Override
    public boolean isCanLongSelect(RecyclerView.ViewHolder viewHolder) {
        // MyServiceHolder, ServiceREHolder and SpecialHolder always refuse long-press selection;
        // every other holder follows the superclass rule.
        if (viewHolder instanceof MyServiceHolder) {
            return false;
        } else if (viewHolder instanceof ServiceREHolder) {
            return false;
        } else if (viewHolder instanceof SpecialHolder) {
            return false;
        } else {
            return super.isCanLongSelect(viewHolder);
        }
    }

    /**
     * Only the three QMUI layout types get the new shadow alpha; any other view is left as it is.
     */
    private void setShadowAlpha(View view, float shadowAlpha) {
        if (view instanceof QMUILinearLayout) {
            ((QMUILinearLayout) view).setShadowAlpha(shadowAlpha);
        } else if (view instanceof QMUIConstraintLayout) {
            ((QMUIConstraintLayout) view).setShadowAlpha(shadowAlpha);
        } else if (view instanceof QMUIFrameLayout) {
            ((QMUIFrameLayout) view).setShadowAlpha(shadowAlpha);
        }
    }


    /**
     * onItemMove receives adapter positions (from, to). moveItem is optional and does nothing by
     * default. isUp gets true when a card is picked up and false when it is released.
     */
    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);

        default void moveItem(RecyclerView.ViewHolder viewHolder) {
        }

        void addCard();

        void hintCard(int position);

        void isUp(boolean isHint);
    }
}
