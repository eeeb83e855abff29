/*
 * Shows a performance screen with a back button and a fixed title in the top bar, a button that
 * opens the colleague screen, and figures from an AchieveViewModel. onViewCreated wires the
 * controls first. It then observes the view model's achieves data against the view lifecycle, and
 * last asks the view model to load using the view's context. Each emitted AchieveResp fills the
 * text views and both progress bars. Child views come through the id cache in findChildView, which
 * onDestroyView empties so a recreated view is looked up afresh.
 */
package com.fennovo.fish.sharkapp.views.main.achieve;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import com.fennovo.fish.sharkapp.models.resps.AchieveResp;
import app.achieve.viewmodels.AchieveViewModel;
import app.util.Extensions;
import app.util.UiHelpers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Arrays;
import java.util.HashMap;

public final class AchieveFragment extends StatusBarFragment {
    /**
     * Property metadata for achieveViewModel, filled once by the static block; index 0 is its only
     * entry.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Maps view ids to found views; created on the first lookup and emptied when the view is
     * destroyed.
     */
    public HashMap viewCache;
    /**
     * Holds the AchieveViewModel, built on the first getValue by the initializer set up in the
     * constructor; onViewCreated is where it is first read.
     */
    public final Lazy achieveViewModel;

    // Metadata of the lazily created view model property
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AchieveFragment.class), "achieveViewModel",
                "getAchieveViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/AchieveViewModel;");
        Reflection.property1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // A null inflater ends in a NullPointerException before inflate is reached.
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_achieve, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Adds a back icon on the left of the top bar and routes its clicks through
        // clickWithTrigger to BackClickHandler, which navigates up from this view.
        Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findChildView(ViewIds.topBar), "topBar",
                R.drawable.btn_back_black, R.id.topBarBack,
                "topBar.topBar.addLeftIma…k_black, R.id.topBarBack)"), new BackClickHandler(view));
        ((QMUITopBarLayout) findChildView(ViewIds.topBar)).setTitle("业绩指标");
        ((Button) findChildView(ViewIds.btn_other)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Follows the navigation action declared for the colleague performance screen.
                NavHostFragment.findNavController(AchieveFragment.this)
                        .navigate(R.id.action_achieveFragment_to_achieveColleagueFragment);
            }
        });
        // Observing with the view lifecycle owner ties the subscription to this view: it is
        // dropped when the view is destroyed, so a recreated view registers a fresh observer
        // instead of stacking onto an old one.
        Lazy observeLazy = this.achieveViewModel;
        KProperty observeProperty = delegatedProperties[0];
        ((AchieveViewModel) observeLazy.getValue()).getAchieves().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                AchieveResp resp = (AchieveResp) o;
                TextView monthView = (TextView) AchieveFragment.this.findChildView(ViewIds.tv_performance_month);
                Intrinsics.checkNotNullExpressionValue(monthView, "tv_performance_month");
                Long month = resp.getMonthPerformance();
                int maxProgress = 100;
                // Null shows 0; otherwise the value is divided by 100 with integer truncation, so
                // 12345 shows as 123 and -50 as 0.
                monthView.setText(month == null ? "0" : String.valueOf(month.longValue() / 100));
                TextView completeView = (TextView) AchieveFragment.this.findChildView(ViewIds.tv_performance_complete);
                Intrinsics.checkNotNullExpressionValue(completeView, "tv_performance_complete");
                Long complete = resp.getPayAmount();
                // Same null-to-0 and divide-by-100 rule as the month figure.
                completeView.setText(complete != null ? String.valueOf(complete.longValue() / 100) : "0");
                TextView leftView = (TextView) AchieveFragment.this.findChildView(ViewIds.tv_performance_left);
                Intrinsics.checkNotNullExpressionValue(leftView, "tv_performance_left");
                leftView.setText(resp.getUnpaidAmountText());
                TextView dayView = (TextView) AchieveFragment.this.findChildView(ViewIds.tv_performance_day);
                Intrinsics.checkNotNullExpressionValue(dayView, "tv_performance_day");
                dayView.setText(resp.getDailyPerformanceText());
                TextView univalentView = (TextView) AchieveFragment.this.findChildView(ViewIds.tv_univalent);
                Intrinsics.checkNotNullExpressionValue(univalentView, "tv_univalent");
                univalentView.setText(resp.getAverageOrderAmountText());
                TextView orderNumberView = (TextView) AchieveFragment.this.findChildView(ViewIds.tv_order_number);
                Intrinsics.checkNotNullExpressionValue(orderNumberView, "tv_order_number");
                orderNumberView.setText(String.valueOf(resp.getTotalOrderNum()));
                float completeRate = resp.getPayRate();
                float storeCompleteRate = resp.getStorePayRate();
                ProgressBar rateBar = (ProgressBar) AchieveFragment.this.findChildView(ViewIds.psb_complete_rate);
                Intrinsics.checkNotNullExpressionValue(rateBar, "psb_complete_rate");
                Context drawableContext;
                int drawableId;
                // Green when ahead of the store rate, red otherwise
                if (completeRate > storeCompleteRate) {
                    drawableContext = view.getContext();
                    drawableId = R.drawable.layer_progress_green;
                } else {
                    drawableContext = view.getContext();
                    drawableId = R.drawable.layer_progress_red;
                }
                // Both branches use the same context and differ only in drawable id. The test is
                // strict, so equal rates such as 80.0 and 80.0 get the red drawable.
                rateBar.setProgressDrawable(ContextCompat.getDrawable(drawableContext, drawableId));
                ProgressBar completeBar = (ProgressBar) AchieveFragment.this.findChildView(ViewIds.psb_complete_rate);
                Intrinsics.checkNotNullExpressionValue(completeBar, "psb_complete_rate");
                float limit = 100;
                // Rates above 100 are capped at 100 and the rest are cast, which truncates: 135.5
                // gives 100 and 42.9 gives 42.
                completeBar.setProgress(completeRate > limit ? 100 : (int) completeRate);
                ProgressBar storeBar = (ProgressBar) AchieveFragment.this.findChildView(ViewIds.psb_store_complete_rate);
                Intrinsics.checkNotNullExpressionValue(storeBar, "psb_store_complete_rate");
                // Same cap as the own rate, written as a negated test; exactly 100 is not above
                // the limit and is cast to 100.
                storeBar.setProgress(!(storeCompleteRate > limit) ? (int) storeCompleteRate : maxProgress);
                TextView rateView = (TextView) AchieveFragment.this.findChildView(ViewIds.tv_complete_rate);
                Intrinsics.checkNotNullExpressionValue(rateView, "tv_complete_rate");
                Object[] rateArgs = {resp.getPayRate()};
                // The label keeps two decimals of the uncapped rate, so 135.5 shows as "135.50%"
                // while the bar stops at full. String.format uses the default locale, which
                // decides the decimal separator.
                String rateText = String.format("%.2f", Arrays.copyOf(rateArgs, rateArgs.length));
                Intrinsics.checkNotNullExpressionValue(rateText, "java.lang.String.format(format, *args)");
                rateView.setText(rateText + "%");
                TextView storeRateView = (TextView) AchieveFragment.this.findChildView(ViewIds.tv_store_complete_rate);
                Intrinsics.checkNotNullExpressionValue(storeRateView, "tv_store_complete_rate");
                Object[] storeRateArgs = {resp.getStorePayRate()};
                String storeRateText = String.format("%.2f", Arrays.copyOf(storeRateArgs, storeRateArgs.length));
                Intrinsics.checkNotNullExpressionValue(storeRateText, "java.lang.String.format(format, *args)");
                storeRateView.setText(storeRateText + "%");
            }
        });
        Lazy loadLazy = this.achieveViewModel;
        KProperty loadProperty = delegatedProperties[0];
        // The load starts only after the observer is in place, on the same view model instance the
        // observer subscribed to.
        AchieveViewModel value = (AchieveViewModel) loadLazy.getValue();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        value.achieves(context);
    }

    /**
     * Only sets up the lazy view model; nothing is built until onViewCreated reads it.
     */
    public AchieveFragment() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                AchieveFragment fragment = AchieveFragment.this;
                // ViewModelProvider(fragment) scopes the view model to this fragment, so it
                // outlives configuration changes and is cleared when the fragment is finally
                // destroyed.
                ViewModel viewModel = new ViewModelProvider(fragment).get(AchieveViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
                return (AchieveViewModel) viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        achieveViewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    // Looks up child views by id and caches them
    public View findChildView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A cached null looks the same as a miss, so an id that was not found is searched again on
        // the next call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view exists, or after it is gone, there is nothing to search: null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        // The map stays allocated; only its entries are dropped.
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Clearing after the base teardown keeps views of the destroyed hierarchy from being
        // returned once a new view exists.
        super.onDestroyView();
        clearViewCache();
    }
}
