/*
 * Adapts a list of invoice entries to a RecyclerView, with a single placeholder row when the
 * server reports nothing to show. EmptyType is either 0 or 1 and serves both as the view type of
 * every row and as the number of extra rows. initData shows items and setEmpty shows the
 * placeholder with a message. Each item row shows six text fields and draws a QR code of the same
 * six values once the image view has been laid out. Long-pressing a field copies that value, and
 * the copyAll button copies all six with labels.
 */
package com.edu.eduapp.function.home.vmy.invoice;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.EmptyHolder;
import com.edu.eduapp.http.bean.InvoiceBean;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.koltin.extend.ExtendKt;

import java.util.ArrayList;
import java.util.List;

import me.devilsen.czxing.code.BarcodeWriter;

public class InvoiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before any data arrives; initData then stores
     * the caller's list reference itself.
     */
    private List<InvoiceBean> data = new ArrayList<>();
    /**
     * Message for the placeholder row; only read while EmptyType is 1.
     */
    private String tips;
    /**
     * 0 for item mode, 1 for placeholder mode; see getItemCount for how it changes the row count.
     */
    private int EmptyType = 0;

    /**
     * The list must be non-null, since getItemCount calls size() on it; resetting EmptyType leaves
     * placeholder mode.
     */
    public void initData(List<InvoiceBean> list) {
        this.data = list;
        EmptyType = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is EmptyType, so empty and item rows never share holders.
        if (viewType == 1) {
            return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_no_data_layout, parent, false));
        } else {
            return new InvoiveHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoive_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InvoiveHolder) {
            InvoiveHolder itemHolder = (InvoiveHolder) holder;
            // Position indexes data directly, which is valid because item mode adds no extra row.
            InvoiceBean bean = data.get(position);
            itemHolder.name.setText(bean.getName());
            itemHolder.dutyParagraph.setText(bean.getParagraph());
            itemHolder.uintAddress.setText(bean.getAddress());
            itemHolder.tel.setText(bean.getTel());
            itemHolder.bank.setText(bean.getBank());
            itemHolder.bankAccount.setText(bean.getBankAccount());
            try {
                // The QR code size depends on the view width, known only after layout
                itemHolder.qr_code.post(() -> {
                    BarcodeWriter barcodeWriter = new BarcodeWriter();
                    // Encodes the six fields joined by newlines, in the same order copyAll uses,
                    // at a size equal to the image view's width.
                    Bitmap bitmap = barcodeWriter.write(bean.getName() + "\n" +
                                    bean.getParagraph() + "\n" +
                                    bean.getAddress() + "\n" +
                                    bean.getTel() + "\n" +
                                    bean.getBank() + "\n" +
                                    bean.getBankAccount()
                            , itemHolder.qr_code.getWidth(), Color.BLACK);
                    itemHolder.qr_code.setImageBitmap(bitmap);
                });
            } catch (Exception | Error e) {
            }
        } else if (holder instanceof EmptyHolder) {
            EmptyHolder itemHolder = (EmptyHolder) holder;
            // The placeholder row's text comes from the message passed to setEmpty.
            itemHolder.Tips.setText(tips);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so one list never mixes item and placeholder rows.
        return EmptyType;
    }

    @Override
    public int getItemCount() {
        // Item mode with 3 beans gives 3 + 0 = 3 rows; after setEmpty the list is cleared, giving
        // 0 + 1 = 1 placeholder row.
        return data.size() + EmptyType;
    }

    /**
     * An inner class, so its handlers read the adapter's current data list when the user taps.
     */
    class InvoiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.dutyParagraph)
        TextView dutyParagraph;
        @BindView(R.id.uintAddress)
        TextView uintAddress;
        @BindView(R.id.tel)
        TextView tel;
        @BindView(R.id.bank)
        TextView bank;
        @BindView(R.id.bankAccount)
        TextView bankAccount;
        @BindView(R.id.qr_code)
        ImageView qr_code;

        InvoiveHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.copyAll})
        public void onClick(View view) {
            // getAdapterPosition is read at tap time, so a recycled holder copies the bean it
            // currently shows.
            InvoiceBean bean = data.get(getAdapterPosition());
            // Each of the six values goes on its own line behind a label, in the same order as the
            // QR text.
            String content = "名称：" + bean.getName() + "\n" +
                    "税号：" + bean.getParagraph() + "\n" +
                    "单位地址：" + bean.getAddress() + "\n" +
                    "电话号码：" + bean.getTel() + "\n" +
                    "开户银行：" + bean.getBank() + "\n" +
                    "银行账户：" + bean.getBankAccount();
            ExtendKt.copyText(view.getContext(), content);
            ExtendKt.showSuccessToast("发票复制成功");
        }

        @OnLongClick({R.id.dutyParagraph, R.id.uintAddress, R.id.name, R.id.bankAccount, R.id.tel, R.id.bank})
        public void onLongClick(View view) {
            // The event is counted once per long press, before the view is identified.
            TalkingTools.INSTANCE.onEventCount("我的-单位发票抬头-复制信息");
            // Each branch matches one of the six bound ids, shows its own toast and copies only
            // that single field of the current bean.
            if (view.getId() == R.id.name) {
                ExtendKt.showSuccessToast("名称复制成功");
                ExtendKt.copyText(view.getContext(), data.get(getAdapterPosition()).getName());
            } else if (view.getId() == R.id.dutyParagraph) {
                ExtendKt.showSuccessToast("税号复制成功");
                ExtendKt.copyText(view.getContext(), data.get(getAdapterPosition()).getParagraph());
            } else if (view.getId() == R.id.uintAddress) {
                ExtendKt.showSuccessToast("单位地址复制成功");
                ExtendKt.copyText(view.getContext(), data.get(getAdapterPosition()).getAddress());
            } else if (view.getId() == R.id.tel) {
                ExtendKt.showSuccessToast("电话号码复制成功");
                ExtendKt.copyText(view.getContext(), data.get(getAdapterPosition()).getTel());
            } else if (view.getId() == R.id.bank) {
                ExtendKt.showSuccessToast("开户银行复制成功");
                ExtendKt.copyText(view.getContext(), data.get(getAdapterPosition()).getBank());
            } else if (view.getId() == R.id.bankAccount) {
                ExtendKt.showSuccessToast("银行账户复制成功");
                ExtendKt.copyText(view.getContext(), data.get(getAdapterPosition()).getBankAccount());
            }
        }
    }

    /**
     * Clears the held list in place rather than replacing it, then switches to placeholder mode so
     * the count becomes 0 + 1.
     */
    public void setEmpty(String tips) {
        this.tips = tips;
        EmptyType = 1;
        data.clear();
        notifyDataSetChanged();
    }
}
