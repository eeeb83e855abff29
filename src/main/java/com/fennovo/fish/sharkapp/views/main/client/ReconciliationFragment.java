/*
 * Shows one client's transaction list between a start date and an end date, lets the user change
 * either date with a picker, and shares a stitched screenshot of the page. onViewCreated reads the
 * client from the "data" argument, stores its id and calls loadData, which asks ClientViewModel
 * for bills in the yyyy-MM-dd range; the observed bill list then fills DataAdapter and toggles the
 * empty view. Each date pick updates startDate or endDate and its label, then reloads. The share
 * button checks storage permission, and shareScreenshot shows the loading dialog and posts
 * ShareBitmapTask, which draws title, header and list into one bitmap and passes it to
 * ShareScreenshotRunnable or reports failure. Views are found through getCachedView, whose cache
 * is emptied in onDestroyView.
 */
package com.fennovo.fish.sharkapp.views.main.client;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.ui.util.RecyclerViewSnapshotter;
import app.adapter.BaseListAdapter;
import app.adapter.DividerItemDecoration;
import app.achieve.viewmodels.ClientViewModel;
import app.client.ui.ShareFailedToastRunnable;
import app.client.ui.ShareScreenshotRunnable;
import app.util.UiHelpers;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.ClientResp;
import com.fennovo.fish.sharkapp.models.resps.ReconciliationData;

import app.util.Extensions;

import com.qmuiteam.qmui.util.QMUIDrawableHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public final class ReconciliationFragment extends Fragment {

    /**
     * Reflective references to the three lazy properties, filled by the static block in the order
     * clientViewModel, dataAdapter, loadingDialog.
     */
    public static final KProperty[] properties;
    /**
     * Maps a view id to the view found under the fragment's root view; it is created on the first
     * lookup and emptied when the view is destroyed, so a recreated view tree is searched again.
     */
    public HashMap viewCache;
    /**
     * Built on first read by ClientViewModelInit, so the ViewModel is scoped to this fragment
     * through ViewModelProvider and survives configuration changes.
     */
    public final Lazy clientViewModel$delegate = LazyKt.lazy(new ClientViewModelInit());
    /**
     * Start of the queried range. It begins on day 1 of the current month, and the start-date
     * picker changes it in place.
     */
    public Calendar startDate;
    /**
     * End of the queried range. It begins at the moment the fragment is constructed, and the
     * end-date picker changes it in place.
     */
    public Calendar endDate;
    public final Lazy dataAdapter$delegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    /**
     * Built lazily because building it needs getContext(), which is only non-null once the
     * fragment is attached.
     */
    public final Lazy loadingDialog$delegate = LazyKt.lazy(new LoadingDialogInit());
    /**
     * Id of the client taken from the arguments in onViewCreated. It stays null until then, and
     * loadData throws while it is null.
     */
    public Integer clientId;

    static {
        KProperty[] props = new KProperty[3];
        PropertyReference1Impl clientViewModelProp = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReconciliationFragment.class), "clientViewModel", "getClientViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/ClientViewModel;");
        Reflection.property1(clientViewModelProp);
        props[0] = clientViewModelProp;
        PropertyReference1Impl dataAdapterProp = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReconciliationFragment.class), "dataAdapter", "getDataAdapter()Lcom/fennovo/fish/sharkapp/views/main/client/ReconciliationFragment$DataAdapter;");
        Reflection.property1(dataAdapterProp);
        props[1] = dataAdapterProp;
        PropertyReference1Impl loadingDialogProp = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReconciliationFragment.class), "loadingDialog", "getLoadingDialog()Lcom/qmuiteam/qmui/widget/dialog/QMUITipDialog;");
        Reflection.property1(loadingDialogProp);
        props[2] = loadingDialogProp;
        properties = props;
    }

    public ReconciliationFragment() {
        // Setting DAY_OF_MONTH to 1 keeps the month, year and time of day. By default the range
        // therefore runs from the first of the current month to now; on the 17th, for example, it
        // covers days 1 through 17.
        Calendar instance = Calendar.getInstance();
        instance.set(5, 1);
        Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance().a…lendar.DAY_OF_MONTH, 1) }");
        this.startDate = instance;
        Calendar instance2 = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "Calendar.getInstance()");
        this.endDate = instance2;
    }

    /**
     * Both getters resolve their Lazy on the first call and return that same instance afterwards.
     */
    public final DataAdapter getDataAdapter() {
        return (DataAdapter) this.dataAdapter$delegate.getValue();
    }

    public final QMUITipDialog getLoadingDialog() {
        return (QMUITipDialog) this.loadingDialog$delegate.getValue();
    }

    /**
     * Shares at once when the storage permission is already granted (0 is PERMISSION_GRANTED).
     * Otherwise it asks with request code 10, and onRequestPermissionsResult finishes the share
     * when the answer arrives.
     */
    public static final void ensureStoragePermission(ReconciliationFragment reconciliationfragment) {
        if (ContextCompat.checkSelfPermission(reconciliationfragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            reconciliationfragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 10);
        } else {
            reconciliationfragment.shareScreenshot();
        }
    }

    // Reports a failed share on the UI thread.
    public static final void dismissLoading(ReconciliationFragment reconciliationfragment) {
        // getActivity() is null once the fragment is detached, and in that case no failure is
        // shown.
        Activity activity = reconciliationfragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShareFailedToastRunnable(reconciliationfragment));
        }
    }

    /**
     * Formats both calendars as yyyy-MM-dd, so the time of day is dropped and the ViewModel
     * receives whole days. Results come back through the getBillList() LiveData observed in
     * onViewCreated, not as a return value.
     */
    public final void loadData() {
        Lazy clientViewModel = this.clientViewModel$delegate;
        ClientViewModel value = (ClientViewModel) clientViewModel.getValue();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Integer id = this.clientId;
        if (id != null) {
            value.queryBillList(context, id.intValue(), DateFormat.format("yyyy-MM-dd", this.startDate).toString(), DateFormat.format("yyyy-MM-dd", this.endDate).toString());
        } else {
            // Reached when clientId was never set, for example on a date pick when the arguments
            // carried no client.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        if (layoutinflater != null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return layoutinflater.inflate(R.layout.fragment_reconciliation, viewgroup, false);
        }
        Intrinsics.throwJavaNpe("inflater");
        throw null;
    }

    @Override
    public void onRequestPermissionsResult(int requestcode, String[] strArr, int[] iArr) {
        if (strArr == null) {
            Intrinsics.throwJavaNpe("permissions");
            throw null;
        } else if (iArr != null) {
            // Handles only the request made by ensureStoragePermission (code 10); other request
            // codes are ignored.
            if (requestcode == 10) {
                // An empty result array means the request was interrupted. It is treated like a
                // denial and shows a short toast.
                if (iArr.length > 0 && iArr[0] == 0) {
                    shareScreenshot();
                } else {
                    Toast.makeText(getContext(), "权限被拒绝，请允许权限", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Intrinsics.throwJavaNpe("grantResults");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            // Adds the back button to the top bar and routes its clicks to BackClickListener,
            // which navigates up from this view.
            Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) getCachedView(ViewIds.topBar), "topBar", R.drawable.btn_back_black, R.id.topBarBack, "topBar.topBar.addLeftIma…k_black, R.id.topBarBack)"), new BackClickListener(view));
            ((QMUITopBarLayout) getCachedView(ViewIds.topBar)).setTitle("流水明细");
            // Rows go into one vertical list with a divider between them. The lazily built
            // DataAdapter is attached before any data arrives, so later emissions only replace its
            // items.
            RecyclerView recyclerView = (RecyclerView) getCachedView(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            Context context = view.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            RecyclerView recyclerView2 = (RecyclerView) getCachedView(ViewIds.recyclerView);
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "view.context");
            recyclerView2.addItemDecoration(new DividerItemDecoration(context2, RecyclerView.VERTICAL));
            RecyclerView recyclerView3 = (RecyclerView) getCachedView(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "recyclerView");
            Lazy dataAdapter = this.dataAdapter$delegate;
            recyclerView3.setAdapter((DataAdapter) dataAdapter.getValue());
            TextView textView = (TextView) getCachedView(ViewIds.tv_start_date);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_start_date");
            Date time = this.startDate.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "startDate.time");
            // The labels show the initial range in the same yyyy-MM-dd form that loadData sends to
            // the query.
            textView.setText(Extensions.format(time, "yyyy-MM-dd"));
            TextView textView2 = (TextView) getCachedView(ViewIds.tv_end_date);
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_end_date");
            Date time2 = this.endDate.getTime();
            Intrinsics.checkNotNullExpressionValue(time2, "endDate.time");
            textView2.setText(Extensions.format(time2, "yyyy-MM-dd"));
            FloatingActionButton floatingActionButton = (FloatingActionButton) getCachedView(ViewIds.btn_share);
            final ReconciliationFragment reconciliationfragment = this;
            // The share button always goes through the permission check rather than straight to
            // shareScreenshot.
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ReconciliationFragment.ensureStoragePermission(reconciliationfragment);
                }
            });
            ((TextView) getCachedView(ViewIds.tv_start_date)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Context context = ReconciliationFragment.this.getContext();
                    ReconciliationFragment reconciliationfragment = ReconciliationFragment.this;
                    // Picking a date updates the label and startDate in place, then reloads the
                    // list for the new range.
                    OnTimeSelectListener onclicklistener = new OnTimeSelectListener() {

                        @Override
                        public final void onTimeSelect(Date date, View view) {
                            TextView textView = (TextView) reconciliationfragment.getCachedView(ViewIds.tv_start_date);
                            Intrinsics.checkNotNullExpressionValue(textView, "tv_start_date");
                            Intrinsics.checkNotNullExpressionValue(date, "date");
                            textView.setText(Extensions.format(date, "yyyy-MM-dd"));
                            ReconciliationFragment.this.startDate.setTime(date);
                            reconciliationfragment.loadData();
                        }
                    };
                    // A new picker is built on every tap. The type flags enable only the year,
                    // month and day columns, matching the yyyy-MM-dd display, and each column
                    // shows three items.
                    PickerOptions builder = new PickerOptions(2);
                    builder.context = context;
                    builder.timeSelectListener = onclicklistener;
                    builder.lineSpacingMultiplier = 3.0f;
                    builder.type = new boolean[]{true, true, true, false, false, false};
                    builder.itemsVisibleCount = 3;
                    new TimePickerView(builder).show();
                }
            });
            ((TextView) getCachedView(ViewIds.tv_end_date)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Context context = ReconciliationFragment.this.getContext();
                    ReconciliationFragment reconciliationfragment = ReconciliationFragment.this;
                    // Same flow as the start picker, except that it writes endDate and the end
                    // label.
                    OnTimeSelectListener onclicklistener = new OnTimeSelectListener() {

                        @Override
                        public final void onTimeSelect(Date date, View view) {
                            TextView textView = (TextView) reconciliationfragment.getCachedView(ViewIds.tv_end_date);
                            Intrinsics.checkNotNullExpressionValue(textView, "tv_end_date");
                            Intrinsics.checkNotNullExpressionValue(date, "date");
                            textView.setText(Extensions.format(date, "yyyy-MM-dd"));
                            ReconciliationFragment.this.endDate.setTime(date);
                            reconciliationfragment.loadData();
                        }
                    };
                    PickerOptions builder = new PickerOptions(2);
                    builder.context = context;
                    builder.timeSelectListener = onclicklistener;
                    builder.lineSpacingMultiplier = 3.0f;
                    builder.type = new boolean[]{true, true, true, false, false, false};
                    builder.itemsVisibleCount = 3;
                    new TimePickerView(builder).show();
                }
            });
            // The client arrives as a Serializable under the "data" key. Without it, clientId
            // stays null and no query starts here.
            Bundle bundle2 = getArguments();
            if (bundle2 != null) {
                Serializable serial = bundle2.getSerializable("data");
                if (serial != null) {
                    // This cast throws ClassCastException if the "data" argument holds some other
                    // type.
                    ClientResp resp = (ClientResp) serial;
                    this.clientId = resp.getId();
                    // clientId has to be assigned before loadData, because loadData reads it.
                    loadData();
                    TextView tvOverdraft = (TextView) getCachedView(ViewIds.tv_overdraft);
                    StringBuilder startBuilder = UiHelpers.startBuilderFromText(tvOverdraft, "tv_overdraft", "当前欠款：");
                    Long overdraft = resp.getBalance();
                    // The balance is divided by -100, which drops the fraction and flips the sign.
                    // A balance of -12345 shows 123, and 250 shows -2, because integer division
                    // truncates toward zero. A null balance shows 0.
                    tvOverdraft.setText(startBuilder.append(overdraft == null ? "0" : String.valueOf(overdraft.longValue() / -100)).append('元').toString());
                }
            }
            // Observed with the view lifecycle owner, so updates stop after onDestroyView and a
            // recreated view registers a fresh observer.
            Lazy clientViewModel = this.clientViewModel$delegate;
            KProperty property = ReconciliationFragment.properties[0];
            ((ClientViewModel) clientViewModel.getValue()).getBillList().observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object obj) {
                    ArrayList it = (ArrayList) obj;
                    LinearLayout linearLayout = (LinearLayout) ReconciliationFragment.this.getCachedView(ViewIds.empty_view);
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "empty_view");
                    // The empty view shows only for an empty list.
                    // A null value would throw on isEmpty().
                    linearLayout.setVisibility(it.isEmpty() ? View.VISIBLE : View.GONE);
                    DataAdapter dataAdapter = ReconciliationFragment.this.getDataAdapter();
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Each emission replaces the adapter's contents with the latest list.
                    dataAdapter.setItems(it);
                }
            });
        } else {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
    }

    /**
     * Shows the loading dialog, then posts ShareBitmapTask to the root view, so the capture runs
     * later from the main message queue on the same thread. requireView() throws if the fragment
     * has no view.
     */
    public final void shareScreenshot() {
        Lazy loadingDialog = this.loadingDialog$delegate;
        ((QMUITipDialog) loadingDialog.getValue()).show();
        ShareBitmapTask bitmapTask = new ShareBitmapTask();
        requireView().post(bitmapTask::invoke);
    }

    private final class ClientViewModelInit extends Lambda implements Function0 {
        ClientViewModelInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            ReconciliationFragment reconciliationfragment = ReconciliationFragment.this;
            // ViewModelProvider(this) keys the ViewModel by class, so repeated creation for this
            // fragment returns the same instance.
            ViewModel viewModel = new ViewModelProvider(reconciliationfragment).get(ClientViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
            return (ClientViewModel) viewModel;
        }
    }

    /**
     * Binds ReconciliationData records to item_reconciliation rows: a type label, order, pay and
     * balance amounts divided by 100, the creation time, and an alternating background.
     */
    public static final class DataAdapter extends BaseListAdapter {
        // Labels indexed by the record's type code.
        public final String[] typeLabels = {"", "下单", "退货", "取消", "还账", "改单"};
        /**
         * Both colors have an alpha of 30 out of 255, so rows get only a faint tint. Even
         * positions use positiveColor and odd positions use negativeColor.
         */
        public final int negativeColor = Color.argb(30, 0, 0, 0);
        public final int positiveColor = Color.argb(30, 25, 137, 250);

        @Override
        public int getLayoutRes(int viewType) {
            return R.layout.item_reconciliation;
        }

        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object item) {
            ReconciliationData it = (ReconciliationData) item;
            if (holder == null) {
                Intrinsics.throwJavaNpe("holder");
                throw null;
            } else if (it != null) {
                // A type code outside 0..5 throws ArrayIndexOutOfBoundsException, which is caught
                // here so the fallback label shows instead. Code 0 maps to an empty label.
                try {
                    ((TextView) holder.findView(R.id.tv_type)).setText(typeLabels[it.getType()]);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((TextView) holder.findView(R.id.tv_type)).setText("未知");
                }
                TextView textView = (TextView) holder.findView(R.id.tv_price);
                Long price = it.getOrderAmount();
                // Amounts are divided by 100 with the fraction dropped: 12345 shows 123 and 99
                // shows 0. A null amount shows 0, and unlike the header balance the sign is kept.
                textView.setText(price == null ? "0" : String.valueOf(price.longValue() / 100));
                TextView textView2 = (TextView) holder.findView(R.id.tv_pay);
                Long pay = it.getPayAmount();
                textView2.setText(pay == null ? "0" : String.valueOf(pay.longValue() / 100));
                TextView textView3 = (TextView) holder.findView(R.id.tv_sum);
                Long sum = it.getBalance();
                textView3.setText(sum != null ? String.valueOf(sum.longValue() / 100) : "0");
                ((TextView) holder.findView(R.id.tv_time)).setText(UiHelpers.newBuilder("时间：").append(it.getCreateTime()).toString());
                // Alternating row background.
                holder.itemView.setBackgroundColor(position % 2 == 0 ? positiveColor : negativeColor);
            } else {
                Intrinsics.throwJavaNpe("item");
                throw null;
            }
        }
    }

    private final class LoadingDialogInit extends Lambda implements Function0 {
        LoadingDialogInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Uses the fragment's context at the first access, so the first call must come while
            // the fragment is attached.
            return UiHelpers.buildTip(new QMUITipDialog.Builder(ReconciliationFragment.this.getContext()), 1, "请稍候");
        }
    }

    // Stitches the title bar, header and list into one bitmap on the UI thread, which owns the
    // views it draws and the adapter it binds.
    private final class ShareBitmapTask extends Lambda implements Function0 {
        ShareBitmapTask() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The title and header are rendered from their current on-screen state. The list goes
            // through RecyclerViewSnapshotter, which can return null.
            Bitmap bitmapTop = QMUIDrawableHelper.createBitmapFromView((ConstraintLayout) getCachedView(ViewIds.cl_title));
            Bitmap it = QMUIDrawableHelper.createBitmapFromView((LinearLayout) getCachedView(ViewIds.ll_header));
            try {
                Bitmap bitmap = RecyclerViewSnapshotter.INSTANCE.captureSnapshot((RecyclerView) getCachedView(ViewIds.recyclerView));
                // A null list snapshot ends the share with the failure report.
                if (bitmap == null) {
                    ReconciliationFragment.dismissLoading(ReconciliationFragment.this);
                } else {
                    Intrinsics.checkNotNullExpressionValue(bitmapTop, "bitmapTop");
                    // The output takes the title bar's width and the sum of the three heights. For
                    // example, a 1080x150 title, a 100-pixel header and a 2000-pixel list give a
                    // 1080x2250 bitmap, with the header drawn at y=150 and the list at y=250.
                    int width = bitmapTop.getWidth();
                    int height = bitmapTop.getHeight();
                    Intrinsics.checkNotNullExpressionValue(it, "bitmapHeader");
                    // ARGB_8888 uses 4 bytes per pixel, so the 1080x2250 example needs about 9.7
                    // million bytes.
                    Bitmap bitmapItem = Bitmap.createBitmap(width, height + it.getHeight() + bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmapItem);
                    canvas.drawBitmap(bitmapTop, 0.0f, 0.0f, (Paint) null);
                    canvas.drawBitmap(it, 0.0f, bitmapTop.getHeight() * 1.0f, (Paint) null);
                    canvas.drawBitmap(bitmap, 0.0f, it.getHeight() * 1.0f + ((float) bitmapTop.getHeight()), (Paint) null);
                    // The part bitmaps are freed once drawn. Only the stitched bitmap is handed to
                    // the share, which runOnUiThread starts at once, as this task already runs there.
                    bitmapTop.recycle();
                    it.recycle();
                    ReconciliationFragment reconciliationfragment = ReconciliationFragment.this;
                    Intrinsics.checkNotNullExpressionValue(bitmapItem, "bitmap");
                    Activity activity = reconciliationfragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new ShareScreenshotRunnable(reconciliationfragment, bitmapItem));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                bitmapTop.recycle();
                it.recycle();
                ReconciliationFragment.dismissLoading(ReconciliationFragment.this);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Looks a view up by id under getView() and caches it; it returns null while the fragment has
     * no view. A null findViewById result is stored too, but it reads back as null, so the next
     * call searches again.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache drops references to the destroyed view tree, so views from a later
        // onCreateView are looked up fresh.
        super.onDestroyView();
        clearViewCache();
    }
}
