/*
 * Shows approval records in a RecyclerView under a two-tab QMUI segment and keeps the rows in step
 * with LiveData from a fragment-scoped ApprovalViewModel. onViewCreated builds the tabs and wires
 * the list, then picks one of two paths from the "position" argument written by
 * ApprovalFragmentFactory. With position 1 it loads the full list and splits it locally by audit
 * state in filterApprovals. Otherwise it asks the view model for the current tab's list and shows
 * whatever the matching LiveData delivers. tabPosition is written by applyTabSelection and
 * filterApprovals, and read by ApprovalListObserver and the item click handler; findCachedView
 * memoises view lookups until onDestroyView clears them.
 */
package app.approval.click;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.achieve.viewmodels.ApprovalViewModel;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.adapter.DividerItemDecoration;
import app.ids.ViewIds;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.fennovo.fish.sharkapp.models.resps.Approvals;
import com.fennovo.fish.sharkapp.views.main.approval.ApprovalAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import androidx.core.os.BundleKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ApprovalChildFragment extends Fragment {
    /**
     * Id-to-view memo used by findCachedView; created on the first lookup and emptied in
     * onDestroyView, so views from a destroyed layout are not handed out again.
     */
    public HashMap viewCache;
    /**
     * The view model is built on the first getApprovalViewModel call, through
     * ApprovalViewModelFactory.
     */
    public final Lazy approvalViewModel$delegate = LazyKt.lazy(new ApprovalViewModelFactory());
    /**
     * Lazy because ApprovalAdapterFactory calls requireContext(), which throws while the fragment
     * is not attached to a context.
     */
    public final Lazy approvalAdapter$delegate = LazyKt.lazy(new ApprovalAdapterFactory());
    /**
     * Full list delivered on the position-1 path (ApprovalListObserver mode 0); filterApprovals
     * splits it by audit state. It stays null until the first delivery, and filtering then yields
     * an empty list.
     */
    public ArrayList<Approvals> approvals;
    /**
     * 0 selects the first tab and any other value the second. It starts at 0 and is updated by
     * applyTabSelection and filterApprovals; the click handler navigates only while it is 0.
     */
    public int tabPosition;
    public static final ApprovalFragmentFactory Companion = new ApprovalFragmentFactory(null);
    /**
     * Property descriptors for the two lazy fields, filled by the static block: index 0 is the
     * view model and index 1 is the adapter.
     */
    public static final KProperty[] properties;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater ends in an exception before anything is inflated.
        if (inflater == null) { Intrinsics.throwJavaNpe("inflater"); throw null; }

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(com.fennovo.fish.sharkapp.R.layout.fragment_approval_child, container, false);
    }

    /**
     * The tabs are added in a fixed order, so selectTab(tabPosition) and the position values used
     * elsewhere depend on that order: index 0 is the first tab built and index 1 the second.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) { Intrinsics.throwJavaNpe("view"); throw null; }

        super.onViewCreated(view, savedInstanceState);
        // These hold drawable resource ids, which are reassigned for the second tab.
        int colorWaitingNor;
        int colorWaitingSel;
        ((QMUITabSegment)this.findCachedView(ViewIds.tab_segment)).reset();
        ((QMUITabSegment)this.findCachedView(ViewIds.tab_segment)).setIndicator(null);
        // One builder serves both tabs. Gravity and dynamic icon colour are set once and carry
        // over to the second tab, while text, size, colour and drawables are set again before each
        // build.
        QMUITabBuilder builder = ((QMUITabSegment)this.findCachedView(ViewIds.tab_segment)).tabBuilder();
        builder.setGravity(17);
        builder.setDynamicChangeIconColor(true);
        QMUIBasicTabSegment segment = (QMUITabSegment)this.findCachedView(ViewIds.tab_segment);
        builder.setText("待审批");
        builder.setTextSize(28, 28);
        int colorText5 = ContextCompat.getColor(view.getContext(), com.fennovo.fish.sharkapp.R.color.colorText5);
        builder.setNormalColor(colorText5);
        colorWaitingNor = com.fennovo.fish.sharkapp.R.drawable.btn_approval_wait_nor;
        builder.setNormalDrawable(ContextCompat.getDrawable(view.getContext(), colorWaitingNor));
        colorWaitingSel = com.fennovo.fish.sharkapp.R.drawable.btn_approval_wait_sel;
        builder.setSelectedDrawable(ContextCompat.getDrawable(view.getContext(), colorWaitingSel));
        // Added first, so this tab is index 0 and matches tabPosition 0.
        segment.addTab(builder.build(view.getContext()));
        segment = (QMUITabSegment)this.findCachedView(ViewIds.tab_segment);
        builder.setText("已审批");
        builder.setTextSize(28, 28);
        colorText5 = ContextCompat.getColor(view.getContext(), com.fennovo.fish.sharkapp.R.color.colorText5);
        builder.setNormalColor(colorText5);
        colorWaitingNor = com.fennovo.fish.sharkapp.R.drawable.btn_approval_ok_nor;
        builder.setNormalDrawable(ContextCompat.getDrawable(view.getContext(), colorWaitingNor));
        colorWaitingSel = com.fennovo.fish.sharkapp.R.drawable.btn_approval_ok_sel;
        builder.setSelectedDrawable(ContextCompat.getDrawable(view.getContext(), colorWaitingSel));
        // Added second, so this tab is index 1.
        segment.addTab(builder.build(view.getContext()));
        ((QMUITabSegment)this.findCachedView(ViewIds.tab_segment)).notifyDataChanged();
        ((QMUITabSegment)this.findCachedView(ViewIds.tab_segment)).selectTab(this.tabPosition);
        ((QMUITabSegment)this.findCachedView(ViewIds.tab_segment)).addOnTabSelectedListener(new TabSelectListener(this, view));
        // Vertical linear list. The repeated findCachedView calls after this one are served from
        // viewCache.
        RecyclerView typedView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(typedView, "recyclerView");
        Context context = view.getContext();
        typedView.setLayoutManager(new LinearLayoutManager(context));
        typedView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(typedView, "recyclerView");
        typedView.setAdapter((RecyclerView.Adapter)this.getApprovalAdapter());
        typedView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
        context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // The divider's vertical orientation matches the LinearLayoutManager's default
        // orientation.
        typedView.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
        // Arguments come from ApprovalFragmentFactory.newInstance. Missing arguments, or any
        // position other than 1, fall through to the per-tab path. For example, newInstance(1)
        // loads every approval and filters it locally, while newInstance(0) calls
        // applyTabSelection.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Bundle data = arguments;
            if (data.getInt("position", 0) == 1) {
                ApprovalViewModel approvalViewModel = this.getApprovalViewModel();
                Context viewContext = view.getContext();
                Intrinsics.checkNotNullExpressionValue(viewContext, "view.context");
                // Starts the load and then observes the result with mode 0. The observer also
                // receives the latest value already held, so a load that finishes first is not
                // missed.
                approvalViewModel.approvals(viewContext);
                this.getApprovalViewModel().getApprovals().observe(this.getViewLifecycleOwner(), new ApprovalListObserver(0, this));
                // Returning here means this path installs neither the needAudits/auditeds
                // observers nor the item click listener.
                return;
            }
        }

        // Requests the list for tabPosition, which is 0 on a fresh instance. The result arrives
        // through one of the two observers below.
        this.applyTabSelection(view, this.tabPosition);
        // Mode 1 and mode 2 observers each feed their list straight into the adapter, with no
        // local filtering.
        this.getApprovalViewModel().getNeedAudits().observe(this.getViewLifecycleOwner(), new ApprovalListObserver(1, this));
        this.getApprovalViewModel().getAuditeds().observe(this.getViewLifecycleOwner(), new ApprovalListObserver(2, this));
        this.getApprovalAdapter().setClickListener(new Function3() {
            @Override
            public Object invoke(Object itemView, Object position, Object item) {
                // Unboxes the generic Function3 arguments and forwards them to the typed overload.
                this.invoke((View)itemView, ((Number)position).intValue(), (Approvals)item);
                return Unit.INSTANCE;
            }

            public final void invoke(View itemView, int position, Approvals approval) {
                if (itemView == null) {
                    Intrinsics.throwJavaNpe("<anonymous parameter 0>");
                    throw null;
                } else if (approval == null) {
                    Intrinsics.throwJavaNpe("d");
                    throw null;
                } else {
                    // Opens the apply screen only for an item with state 0 while the first tab is
                    // current. The approval is passed under the key "data"; a click in any other
                    // case does nothing.
                    if (approval.getState() == 0 && ApprovalChildFragment.getTabPosition(ApprovalChildFragment.this) == 0) {
                        NavHostFragment.findNavController(ApprovalChildFragment.this).navigate(com.fennovo.fish.sharkapp.R.id.action_approvalFragment_to_approvalApplyFragment, BundleKt.bundleOf(new Pair[]{new Pair("data", approval)}));
                    }

                }
            }
        });
    }

    /**
     * Returns the view with this id from the current root, memoised in viewCache. It returns null
     * when the fragment has no view yet or any more. A lookup that finds nothing stores null,
     * which reads as a miss, so it is tried again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(id);
        if (cachedView == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                cachedView = root.findViewById(id);
                this.viewCache.put(id, cachedView);
                return cachedView;
            }
        } else {
            return cachedView;
        }
    }

    /**
     * Called from onDestroyView, so the next view hierarchy starts with fresh lookups.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Position 0 asks the view model for needAudit and any other value asks for audited, using the
     * view's context. The lists come back through the mode 1 and mode 2 observers, and the
     * position is recorded after the request.
     */
    public final void applyTabSelection(View view, int position) {
        ApprovalViewModel approvalViewModel = this.getApprovalViewModel();
        Context viewContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "view.context");
        if (position == 0) {
            approvalViewModel.needAudit(viewContext);
        } else {
            approvalViewModel.audited(viewContext);
        }

        this.tabPosition = position;
    }

    /**
     * Reading the lazy value builds the adapter on first use; later calls return the same
     * instance.
     */
    public final ApprovalAdapter getApprovalAdapter() {
        Lazy delegate = this.approvalAdapter$delegate;
        KProperty property = properties[1];
        return (ApprovalAdapter)delegate.getValue();
    }

    // Tab 0 keeps the approvals whose audit state is 0, the other tab keeps the rest.
    public final void filterApprovals(int position) {
        // A null audit state counts as "not 0" and goes to the second tab. Order is preserved:
        // states [0, 1, null] give tab 0 one row and tab 1 the other two.
        ArrayList list = approvals;
        ArrayList<Approvals> filtered = new ArrayList<>();
        if (position == 0) {
            if (list != null) {
                ArrayList matching = new ArrayList();
                for (Object element : list) {
                    Integer auditState = ((Approvals)element).getAuditState();
                    if (auditState != null && auditState.intValue() == 0) {
                        matching.add(element);
                    }
                }

                // Copies the matches into the list handed to the adapter, keeping their order.
                Iterator iterator = matching.iterator();

                while(iterator.hasNext()) {
                    filtered.add((Approvals)iterator.next());
                }
            }
        } else if (list != null) {
            ArrayList matching = new ArrayList();
            for (Object element : list) {
                Integer auditState = ((Approvals)element).getAuditState();
                if (auditState == null || auditState.intValue() != 0) {
                    matching.add(element);
                }
            }

            Iterator iterator = matching.iterator();

            while(iterator.hasNext()) {
                filtered.add((Approvals)iterator.next());
            }
        }

        // The adapter items are replaced even when filtered is empty, which clears old rows. The
        // tab is then recorded, so the next mode 0 delivery re-filters for the same tab.
        this.getApprovalAdapter().setItems(filtered);
        this.tabPosition = position;
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
     * returned for as long as the fragment's view model store lives.
     */
    public final ApprovalViewModel getApprovalViewModel() {
        Lazy delegate = this.approvalViewModel$delegate;
        KProperty property = properties[0];
        return (ApprovalViewModel)delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        // The view is gone at this point, so the cached views would point at a dead hierarchy.
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * These static helpers give other classes in the package access to the adapter, filtering, tab
     * selection and tabPosition.
     */
    public static final ApprovalAdapter adapterOf(ApprovalChildFragment fragment) {
        return fragment.getApprovalAdapter();
    }

    public static final void filterApprovalsFor(ApprovalChildFragment fragment, int position) {
        fragment.filterApprovals(position);
    }

    public static final void selectTabFor(ApprovalChildFragment fragment, View view, int position) {
        fragment.applyTabSelection(view, position);
    }

    public static final int getTabPosition(ApprovalChildFragment fragment) {
        return fragment.tabPosition;
    }

    static {
        // Builds the descriptors in the order the getters index them: view model at 0 and adapter
        // at 1.
        KProperty[] propertyArray = new KProperty[2];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApprovalChildFragment.class), "approvalViewModel", "getApprovalViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/ApprovalViewModel;");
        Reflection.property1(viewModelProperty);
        propertyArray[0] = viewModelProperty;
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApprovalChildFragment.class), "approvalAdapter", "getApprovalAdapter()Lcom/fennovo/fish/sharkapp/views/main/approval/ApprovalAdapter;");
        Reflection.property1(adapterProperty);
        propertyArray[1] = adapterProperty;
        properties = propertyArray;
    }

    /**
     * newInstance stores the position under "position", which onViewCreated reads. A value of 1
     * selects the load-all-and-filter path.
     */
    public static final class ApprovalFragmentFactory {
        public final ApprovalChildFragment newInstance(int position) {
            ApprovalChildFragment fragment = new ApprovalChildFragment();
            Pair positionPair = new Pair("position", position);
            fragment.setArguments(BundleKt.bundleOf(new Pair[]{positionPair}));
            return fragment;
        }

        public ApprovalFragmentFactory(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Function0 passed to LazyKt.lazy. It runs once, on the first view model access, and returns
     * the instance held in this fragment's view model store.
     */
    private final class ApprovalViewModelFactory extends Lambda implements Function0 {
        ApprovalViewModelFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            ApprovalChildFragment fragment = ApprovalChildFragment.this;
            ViewModel viewModel = (new ViewModelProvider(fragment)).get(ApprovalViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
            return (ApprovalViewModel)viewModel;
        }
    }

    /**
     * Function0 for the adapter's lazy field. It needs the fragment attached, because
     * requireContext() throws otherwise.
     */
    private final class ApprovalAdapterFactory extends Lambda implements Function0 {
        ApprovalAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            Context context = ApprovalChildFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return new ApprovalAdapter(context);
        }
    }
}
