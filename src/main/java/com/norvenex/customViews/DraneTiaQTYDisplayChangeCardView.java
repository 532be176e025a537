package com.norvenex.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;

import androidx.cardview.widget.CardView;

import java.text.DecimalFormat;

import dranetia.shreyans.databinding.DranetiaQtyDisplayChangeCardViewLayoutBinding;

/**
 * Quantity card of a selected item. In the display view (QTY_DISPLAY_VIEW) it shows the quantity
 * on a button; tapping it opens the change view (QTY_CHANGE_VIEW) with add and remove buttons and
 * the quantity field. A change is kept between the min and max limits (a max of 0 means no limit)
 * and reported to the QTYChangeListener, which calls QTYUpdateListener.onQTYUpdate() to have the
 * card show the quantity it holds then.
 */
public class DraneTiaQTYDisplayChangeCardView extends CardView {
    public static final int QTY_DISPLAY_VIEW = 0;
    public static final int QTY_CHANGE_VIEW = 1;

    private final DranetiaQtyDisplayChangeCardViewLayoutBinding binding;
    private DecimalFormat decimalFormat = new DecimalFormat("###.###");
    private double qty;
    private double minQTYLimit;
    private double maxQTYLimit;
    private int currentView;
    private QTYChangeListener qtyChangeListener;
    private ViewChangeListener viewChangeListener;
    private final QTYUpdateListener qtyUpdateListener = this::showQty;

    public DraneTiaQTYDisplayChangeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DranetiaQtyDisplayChangeCardViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        binding.QTYDisplayChangeCardViewShowDraneTia.setOnClickListener(view -> showQTYChangeView());
        binding.QTYDisplayChangeCardViewAddDraneTia.setOnClickListener(view -> changeQty(qty + 1));
        binding.QTYDisplayChangeCardViewRemoveDraneTia.setOnClickListener(view -> changeQty(qty - 1));
        binding.QTYDisplayChangeCardViewEditDraneTia.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    changeQty(Double.parseDouble(textView.getText().toString()));
                } catch (NumberFormatException e) {
                    showQty();
                }
            }
            return false;
        });
        showQTYDisplayView();
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
        showQty();
    }

    public void setMinQTYLimit(double minQTYLimit) {
        this.minQTYLimit = minQTYLimit;
    }

    public void setMaxQTYLimit(double maxQTYLimit) {
        this.maxQTYLimit = maxQTYLimit;
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
        showQty();
    }

    /**
     * The quantity can then only be changed with the add and remove buttons.
     */
    public void disableKeyboard() {
        binding.QTYDisplayChangeCardViewEditDraneTia.setFocusable(false);
        binding.QTYDisplayChangeCardViewEditDraneTia.setFocusableInTouchMode(false);
        binding.QTYDisplayChangeCardViewEditDraneTia.setCursorVisible(false);
    }

    public int getCurrentView() {
        return currentView;
    }

    public void showQTYDisplayView() {
        currentView = QTY_DISPLAY_VIEW;
        binding.QTYDisplayChangeCardViewAddDraneTia.setVisibility(GONE);
        binding.QTYDisplayChangeCardViewEditDraneTia.setVisibility(GONE);
        binding.QTYDisplayChangeCardViewRemoveDraneTia.setVisibility(GONE);
        binding.QTYDisplayChangeCardViewShowDraneTia.setVisibility(VISIBLE);
        showQty();
        if (viewChangeListener != null) {
            viewChangeListener.onQTYViewDisplayed();
        }
    }

    private void showQTYChangeView() {
        currentView = QTY_CHANGE_VIEW;
        binding.QTYDisplayChangeCardViewShowDraneTia.setVisibility(GONE);
        binding.QTYDisplayChangeCardViewAddDraneTia.setVisibility(VISIBLE);
        binding.QTYDisplayChangeCardViewEditDraneTia.setVisibility(VISIBLE);
        binding.QTYDisplayChangeCardViewRemoveDraneTia.setVisibility(VISIBLE);
        showQty();
        if (viewChangeListener != null) {
            viewChangeListener.onQTYChangeViewDisplayed();
        }
    }

    private void changeQty(double newQty) {
        if (newQty < minQTYLimit) {
            if (qtyChangeListener != null) {
                qtyChangeListener.onMinQTYExceed();
            }
            showQty();
            return;
        }
        if (maxQTYLimit > 0 && newQty > maxQTYLimit) {
            if (qtyChangeListener != null) {
                qtyChangeListener.onMaxQTYExceed();
            }
            showQty();
            return;
        }
        // The card holds the new quantity before the listener runs; the listener may set another
        // one with setQty.
        setQty(newQty);
        if (qtyChangeListener != null) {
            qtyChangeListener.onQTYChange(newQty, qtyUpdateListener);
        }
    }

    private void showQty() {
        String qtyText = decimalFormat.format(qty);
        binding.QTYDisplayChangeCardViewShowDraneTia.setText(qtyText);
        binding.QTYDisplayChangeCardViewEditDraneTia.setText(qtyText);
    }

    public void setQtyChangeListener(QTYChangeListener qtyChangeListener) {
        this.qtyChangeListener = qtyChangeListener;
    }

    public void setViewChangeListener(ViewChangeListener viewChangeListener) {
        this.viewChangeListener = viewChangeListener;
    }

    public interface QTYChangeListener {
        void onQTYChange(double qty, QTYUpdateListener qtyUpdateListener);

        void onMinQTYExceed();

        void onMaxQTYExceed();
    }

    public interface QTYUpdateListener {
        void onQTYUpdate();
    }

    public interface ViewChangeListener {
        void onQTYChangeViewDisplayed();

        void onQTYViewDisplayed();
    }
}
