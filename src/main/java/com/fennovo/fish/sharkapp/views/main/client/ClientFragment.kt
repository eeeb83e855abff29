/*
 * Builds the client list screen around two lazy members, the fragment-scoped ClientViewModel and
 * the row adapter, which are wired up in onViewCreated. Every search or sort control calls
 * loadClients, and the view model's clients LiveData is the only path by which rows reach the
 * adapter. Navigating out goes to the add form, the statement or the repay screen, with the chosen
 * ClientResp under the data key.
 */
package com.fennovo.fish.sharkapp.views.main.client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.achieve.viewmodels.ClientViewModel
import app.client.ui.ClientSearchAdapter
import app.ui.fragment.StatusBarFragment
import app.util.clickWithTrigger
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.models.resps.ClientResp
import kotlinx.android.synthetic.main.fragment_client.*

/**
 * 客户管理: the store's clients, searched by name or phone and sorted by last visit or debt; each row
 * opens edit, statement (对账) or repay, and 添加 opens the add form.
 */
class ClientFragment : StatusBarFragment() {

    // Scoped to this fragment, so the loaded list lasts as long as the fragment rather than only
    // its view.
    private val clientViewModel by lazy {
        ViewModelProvider(this).get(ClientViewModel::class.java)
    }

    // Lazy because resources needs an attached fragment; the clients_type array is first read in
    // onViewCreated.
    private val adapter by lazy {
        ClientSearchAdapter(resources.getStringArray(R.array.clients_type))
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_client, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = NavHostFragment.findNavController(this)
        topBar.setTitle("客户管理")
        topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
            navController.navigateUp()
        }
        // Opens the same destination that edit uses, but without a data argument.
        topBar.addRightTextButton("添加", R.id.topBarMenuId).clickWithTrigger {
            navController.navigate(R.id.action_clientFragment_to_addClientFragment)
        }

        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        // Rows report the id of the tapped child view. The item is cast to ClientResp, and ids
        // other than the three buttons are ignored.
        adapter.setChildClickListener { id, _, item ->
            val client = item as ClientResp
            when (id) {
                R.id.btn_edit -> navController.navigate(
                    R.id.action_clientFragment_to_addClientFragment, bundleOf("data" to client)
                )
                R.id.btn_reconciliation -> navController.navigate(
                    R.id.action_clientFragment_to_reconciliationFragment, bundleOf("data" to client)
                )
                // Repay gets type 0 alongside the client.
                R.id.btn_repay -> navController.navigate(
                    R.id.action_clientFragment_to_repayFragment, bundleOf("type" to 0, "data" to client)
                )
            }
        }

        btn_search.setOnClickListener { loadClients() }
        // Returning true consumes every editor action, so the keyboard's action key reloads just
        // as the search button does.
        et_search.setOnEditorActionListener { _, _, _ ->
            loadClients()
            true
        }
        // Each checkbox reloads on every change, whether checked or cleared, so one tap means one
        // request.
        cb_sort_time.setOnCheckedChangeListener { _, _ -> loadClients() }
        cb_sort_overdraft.setOnCheckedChangeListener { _, _ -> loadClients() }
        cb_sort_shop.setOnCheckedChangeListener { _, _ -> loadClients() }

        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, and
        // the synthetic views it touches belong to that view.
        clientViewModel.clients.observe(viewLifecycleOwner, Observer {
            // A null value is shown as an empty list, with empty_view in place of rows.
            val clients = it ?: ArrayList()
            empty_view.visibility = if (clients.isEmpty()) View.VISIBLE else View.GONE
            adapter.setItems(clients)
        })
        // The first load runs after all listeners and the observer are set, so its result reaches
        // the screen.
        loadClients()
    }

    /** Sort flags are 1 when checked; employeeFilter 0 lists only this employee's clients, 1 the whole store's. */
    private fun loadClients() {
        // The search text is passed as typed. For example, with only cb_sort_overdraft checked the
        // call becomes loadClients(context, text, 0, 1, 0).
        clientViewModel.loadClients(
            requireContext(), et_search.text.toString(),
            if (cb_sort_time.isChecked) 1 else 0,
            if (cb_sort_overdraft.isChecked) 1 else 0,
            if (cb_sort_shop.isChecked) 1 else 0
        )
    }
}
