/*
 * Shows a searchable list of agents in a RecyclerView, with an adapter that filters the list as
 * the user types. Closing the dialog dismisses it and tells the home view model that no action was
 * taken. The list starts empty, and this class adds nothing to it, so any entries reach the
 * adapter from elsewhere.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.AgentAdapter;
import com.norvenex.adapter.Agent;
import com.valvovo.feature.home.presentation.home.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public class AgentDialog extends Dialog {

    private SearchView searchView;
    private Button addNewButton, saveButton;
    private ImageButton closeImageButton;
    private RecyclerView recyclerview;
    /**
     * The adapter receives this same list object, so it filters over whatever this list holds.
     */
    private List<Agent> agents = new ArrayList<>();

    private Context context;
    private HomeViewModel homeViewModel;

    public AgentDialog(Context context, HomeViewModel homeViewModel) {
        super(context);
        this.context = context;
        this.homeViewModel = homeViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agent_dialog_layout);
        searchView = (SearchView) findViewById(R.id.searchView);
        addNewButton = (Button) findViewById(R.id.add_new);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        closeImageButton = findViewById(R.id.close);
        saveButton = findViewById(R.id.save);


        // The adapter is local, and the search listener below captures it.
        AgentAdapter agentAdapter = new AgentAdapter(agents);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(agentAdapter);


        // Both a submitted query and every text change go through the adapter's filter, so the
        // list narrows while the user types. Returning true marks the event as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                agentAdapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                agentAdapter.getFilter().filter(newText);
                return true;
            }
        });


        closeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, and then the view model is told that nothing was
                // chosen.
                dismiss();
                homeViewModel.noAction();

            }
        });


    }
}
