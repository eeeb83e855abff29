package app.approval.click;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.achieve.viewmodels.ApprovalViewModel;
import app.adapter.DividerItemDecoration;
import app.ids.ViewIds;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.fennovo.fish.sharkapp.models.resps.Approvals;
import com.fennovo.fish.sharkapp.views.main.approval.ApprovalAdapter;

import g0.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * One page of the approval screen. With argument position 1 it loads every approval once and
 * splits them by audit state. Otherwise it loads either the pending or the audited list from the
 * view model each time a tab is chosen.
 */
public final class ApprovalChildFragment extends Fragment {
    public HashMap viewCache;
    public final g0.c approvalViewModel$delegate = e0.x.w.a(new ApprovalViewModelFactory());
    public final g0.c approvalAdapter$delegate = e0.x.w.a(new ApprovalAdapterFactory());
    public ArrayList<Approvals> approvals;
    public int tabPosition;
    public static final ApprovalFragmentFactory Companion = new ApprovalFragmentFactory(null);
    /**
     * Holds two property descriptors built in the static block. Index 0 belongs to the view model
     * and index 1 to the adapter.
     */
    public static final g0.w.f[] properties;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) { g0.t.c.h.a("inflater"); throw null; }

        return inflater.inflate(com.fennovo.fish.sharkapp.R.layout.fragment_approval_child, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) { g0.t.c.h.a("view"); throw null; }

        super.onViewCreated(view, savedInstanceState);
        int colorWaitingNor;
        int colorWaitingSel;
        ((QMUITabSegment)this.findCachedView(ViewIds.tab_segment)).c();
        ((QMUITabSegment)this.findCachedView(ViewIds.tab_segment)).setIndicator(null);
        // The same builder makes both tabs, so each field set for the first tab is set again
        // before the second tab is built.
        b.h.a.t.n.c builder = ((QMUITabSegment)this.findCachedView(ViewIds.tab_segment)).d();
        builder.n = 17;
        builder.e = true;
        QMUIBasicTabSegment segment = (QMUITabSegment)this.findCachedView(ViewIds.tab_segment);
        builder.o = "待审批";
        builder.g = 28;
        builder.h = 28;
        int colorText5 = e0.j.e.a.a(view.getContext(), com.fennovo.fish.sharkapp.R.color.colorText5);
        builder.i = 0;
        builder.k = colorText5;
        colorWaitingNor = com.fennovo.fish.sharkapp.R.drawable.btn_approval_wait_nor;
        builder.b_4 = e0.j.e.a.c(view.getContext(), colorWaitingNor);
        colorWaitingSel = com.fennovo.fish.sharkapp.R.drawable.btn_approval_wait_sel;
        builder.d_3 = e0.j.e.a.c(view.getContext(), colorWaitingSel);
        // The first tab added is 待审批 (index 0) and the second is 已审批 (index 1). tabPosition and
        // applyTabSelection rely on this order.
        segment.a(builder.a(view.getContext()));
        segment = (QMUITabSegment)this.findCachedView(ViewIds.tab_segment);
        builder.o = "已审批";
        builder.g = 28;
        builder.h = 28;
        colorText5 = e0.j.e.a.a(view.getContext(), com.fennovo.fish.sharkapp.R.color.colorText5);
        builder.i = 0;
        builder.k = colorText5;
        colorWaitingNor = com.fennovo.fish.sharkapp.R.drawable.btn_approval_ok_nor;
        builder.b_4 = e0.j.e.a.c(view.getContext(), colorWaitingNor);
        colorWaitingSel = com.fennovo.fish.sharkapp.R.drawable.btn_approval_ok_sel;
        builder.d_3 = e0.j.e.a.c(view.getContext(), colorWaitingSel);
        segment.a(builder.a(view.getContext()));
        ((QMUITabSegment)this.findCachedView(ViewIds.tab_segment)).b();
        ((QMUITabSegment)this.findCachedView(ViewIds.tab_segment)).h(0);
        ((QMUITabSegment)this.findCachedView(ViewIds.tab_segment)).a(new TabSelectListener(this, view));
        RecyclerView typedView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
        g0.t.c.h.a(typedView, "recyclerView");
        Context context = view.getContext();
        typedView.setLayoutManager(new LinearLayoutManager(context));
        typedView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
        g0.t.c.h.a(typedView, "recyclerView");
        typedView.setAdapter((RecyclerView.Adapter)this.getApprovalAdapter());
        typedView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
        context = view.getContext();
        g0.t.c.h.a(context, "view.context");
        typedView.addItemDecoration(new DividerItemDecoration(context, 1));
        // Position 1 returns early. Tab-driven loading, the pending and audited observers and the
        // item click listener are never set up on that path.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Bundle data = arguments;
            if (data.getInt("position", 0) == 1) {
                ApprovalViewModel approvalViewModel = this.getApprovalViewModel();
                Context viewContext = view.getContext();
                g0.t.c.h.a(viewContext, "view.context");
                approvalViewModel.loadApprovals(viewContext);
                this.getApprovalViewModel().getApprovals().a(this.getViewLifecycleOwner(), new ApprovalListObserver(0, this));
                return;
            }
        }

        // tabPosition is 0 on first creation, so the pending list loads first. A recreated view
        // reloads whichever tab was last chosen.
        this.applyTabSelection(view, this.tabPosition);
        this.getApprovalViewModel().getNeedAudits().a(this.getViewLifecycleOwner(), new ApprovalListObserver(1, this));
        this.getApprovalViewModel().getAuditeds().a(this.getViewLifecycleOwner(), new ApprovalListObserver(2, this));
        this.getApprovalAdapter().setOnItemClickListener(new g0.t.b.q() {
            @Override
            public Object a(Object itemView, Object position, Object item) {
                this.invoke((View)itemView, ((Number)position).intValue(), (Approvals)item);
                return g0.n.a;
            }

            public final void invoke(View itemView, int position, Approvals approval) {
                if (itemView == null) {
                    g0.t.c.h.a("<anonymous parameter 0>");
                    throw null;
                } else if (approval == null) {
                    g0.t.c.h.a("d");
                    throw null;
                } else {
                    // Only a pending item (state 0) tapped on tab 0 opens the apply screen,
                    // passing the approval under "data". Any other tap does nothing.
                    if (approval.getState() == 0 && ApprovalChildFragment.getTabPosition(ApprovalChildFragment.this) == 0) {
                        d0.a.a.a.a.a(ApprovalChildFragment.this).a(com.fennovo.fish.sharkapp.R.id.action_approvalFragment_to_approvalApplyFragment, d0.a.a.a.a.a(new g[]{new g("data", approval)}));
                    }

                }
            }
        });
    }

    /**
     * Caches view lookups by id until clearViewCache. Returns null when the fragment has no view
     * and caches nothing then. An id that is not found is stored as null, so it is looked up again
     * on every call.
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

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Position 0 loads pending approvals and any other value loads audited ones. tabPosition is
     * updated after the load starts.
     */
    public final void applyTabSelection(View view, int position) {
        ApprovalViewModel approvalViewModel = this.getApprovalViewModel();
        Context viewContext = view.getContext();
        g0.t.c.h.a(viewContext, "view.context");
        if (position == 0) {
            approvalViewModel.loadNeedAudits(viewContext);
        } else {
            approvalViewModel.loadAudited(viewContext);
        }

        this.tabPosition = position;
    }

    public final ApprovalAdapter getApprovalAdapter() {
        g0.c delegate = this.approvalAdapter$delegate;
        g0.w.f property = properties[1];
        return (ApprovalAdapter)delegate.getValue();
    }

    // Tab 0 keeps the approvals whose audit state is 0, the other tab keeps the rest.
    public final void filterApprovals(int position) {
        // A null auditState counts as not pending, so it goes to the other tab. Example: states
        // [0, 1, null] give one row on tab 0 and two rows on tab 1. If approvals is still null,
        // the adapter gets an empty list.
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

        this.getApprovalAdapter().setItems(filtered);
        // Keeps tabPosition in step with the filter, so a later full-list update refilters for
        // this tab.
        this.tabPosition = position;
    }

    public final ApprovalViewModel getApprovalViewModel() {
        g0.c delegate = this.approvalViewModel$delegate;
        g0.w.f property = properties[0];
        return (ApprovalViewModel)delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here stops a recreated view from being served views from the
        // destroyed layout.
        this.clearViewCache();
    }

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
        // The order of this array must match the indices used by getApprovalViewModel (0) and
        // getApprovalAdapter (1).
        g0.w.f[] propertyArray = new g0.w.f[2];
        g0.t.c.m viewModelProperty = new g0.t.c.m(g0.t.c.p.a(ApprovalChildFragment.class), "approvalViewModel", "getApprovalViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/ApprovalViewModel;");
        g0.t.c.p.a.a(viewModelProperty);
        propertyArray[0] = viewModelProperty;
        g0.t.c.m adapterProperty = new g0.t.c.m(g0.t.c.p.a(ApprovalChildFragment.class), "approvalAdapter", "getApprovalAdapter()Lcom/fennovo/fish/sharkapp/views/main/approval/ApprovalAdapter;");
        g0.t.c.p.a.a(adapterProperty);
        propertyArray[1] = adapterProperty;
        properties = propertyArray;
    }

    public static final class ApprovalFragmentFactory {
        /**
         * Stores the position under "position"; onViewCreated reads it and treats a missing value
         * as 0.
         */
        public final ApprovalChildFragment newInstance(int position) {
            ApprovalChildFragment fragment = new ApprovalChildFragment();
            g positionPair = new g("position", position);
            fragment.setArguments(d0.a.a.a.a.a(new g[]{positionPair}));
            return fragment;
        }

        public ApprovalFragmentFactory(g0.t.c.f marker) {
        }
    }

    private final class ApprovalViewModelFactory extends g0.t.c.i implements g0.t.b.a {
        ApprovalViewModelFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            ApprovalChildFragment fragment = ApprovalChildFragment.this;
            e0.q.z_2 viewModel = (new e0.q.b0(fragment)).a(ApprovalViewModel.class);
            g0.t.c.h.a(viewModel, "ViewModelProvider(this)[T::class.java]");
            return (ApprovalViewModel)viewModel;
        }
    }

    private final class ApprovalAdapterFactory extends g0.t.c.i implements g0.t.b.a {
        ApprovalAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            Object companion = ApprovalAdapter.Companion;
            Context context = ApprovalChildFragment.this.requireContext();
            g0.t.c.h.a(context, "requireContext()");
            return new ApprovalAdapter(context);
        }
    }
}
