/*
 * Shows a list of invoice entries for the current user, first from a per-user cache under the key
 * "user_invoice" and then from a server request. initView fills the adapter from the cache, shows
 * a prompt dialog and calls getInvoice. A status of 1000 replaces both the cache and the rows. A
 * status of 1002 switches the adapter to its single empty row with the server message and drops
 * the cache. Any other status or a failed request only shows a toast, so the cached rows stay
 * visible.
 */
package com.edu.eduapp.function.home.vmy.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.SpacesItemDecoration;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.InvoiceBean;
import com.edu.eduapp.http.bean.InvoiceBody;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.UserData;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.util.List;

public class InvoiceActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initView before getInvoice runs; the request callback writes to it, so that order
     * must hold.
     */
    private InvoiveAdapter adapter;


    @Override
    protected void initView() {
        title.setText(R.string.edu_Invoice_rise);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new SpacesItemDecoration(10));
        adapter = new InvoiveAdapter();
        recyclerview.setAdapter(adapter);
        // Read before the network call so rows appear at once; on null the adapter keeps its
        // initial empty list and shows nothing.
        List<InvoiceBean> list = UserData.getInstance().getListData(getUserId_2(), "user_invoice", InvoiceBean.class);
        if (list != null) {
            adapter.initData(list);
        }
        // Both onSuccess and onFail dismiss this dialog, so every outcome of the request closes
        // it.
        showPromptDialog();
        getInvoice();

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_invoice;
    }


    @OnClick(R.id.img_back)
    public void onClick(View view) {
        finish();
    }

    private void getInvoice() {
        // The stored "xqm" value is the only field of the request body; the current language goes
        // with it as a separate argument.
        String xqm = UserSPUtil.getString(this, "xqm");
        InvoiceBody body = new InvoiceBody(xqm);
        // autoDispose(this) ties the subscription to this activity's lifecycle.
        HttpHelper.getInstance().getInvoice(LanguageUtil.getLanguage(this), body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<List<InvoiceBean>>>() {
                    @Override
                    public void onSuccess(Result<List<InvoiceBean>> result) {
                        dismissPromptDialog();
                        if (result.getStatus() == 1000) {
                            UserData.getInstance().putListData(getUserId_2(), "user_invoice",result.getResult());
                            adapter.initData(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            adapter.setEmpty(result.getMsg());
                            UserData.getInstance().remove(getUserId_2(),"user_invoice");
                        } else {
                            // Other statuses leave the cached or previous rows on screen
                            // unchanged.
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        dismissPromptDialog();
                        showToast(errMsg);
                    }
                });
    }

}
