/*
 * Shows a grid of home menu items built from a list of HomeModel objects and passes each tap to a
 * listener. The caller supplies the listener through the constructor and the list through
 * setModelList before the view is built. onCreateView copies each model's title and status image
 * into arrays for HomeItemAdapter, and the click handler reads the title from the same array by
 * position.
 */
package com.zalviria.zalviria_android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.adapter.HomeItemAdapter;
import com.zalviria.zalviria_android.datamodel.HomeModel;
import com.zalviria.zalviria_android.view.MainMenuViewListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MainMenuFragment extends Fragment {
  /**
   * Leaves gridViewListener unset; only the other constructor assigns it.
   */
  public MainMenuFragment() {
  }

  public MainMenuFragment(MainMenuViewListener listener) {
    gridViewListener = listener;
  }

  private GridView gridView;
  private MainMenuViewListener gridViewListener;
  private int pagePosition;
  public ArrayList<HomeModel> modelList;

  /**
   * The list is read only in onCreateView, so calling this after the view exists does not rebuild
   * the grid.
   */
  public void setModelList(ArrayList<HomeModel> homeModels) {
    this.modelList = homeModels;
  }

  @NotNull
  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    // Returns empty creation extras rather than any built from the fragment's arguments.
    return CreationExtras.Empty.INSTANCE;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(
        R.layout.fragment_main_menu, container, false
    );
    gridView = (GridView) view.findViewById(R.id.grid_view);
    // A null modelList (as after recreation by the system) is treated as an empty list, which gives
    // an empty grid. Both arrays are indexed in step with modelList.
    if (modelList == null) {
      modelList = new ArrayList<>();
    }
    int[] ITEM_TEXT = new int[modelList.size()];
    int[] statusImageNames = new int[modelList.size()];
    for (int i = 0; i < modelList.size(); i++) {
      ITEM_TEXT[i] = modelList.get(i).modelTitle;
      statusImageNames[i] = modelList.get(i).getStatusImageName();
    }
    // Fills the grid with the item titles, their status images and the models
    gridView.setAdapter(new HomeItemAdapter(getContext(), ITEM_TEXT, statusImageNames, modelList));
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> arg0, View arg1,
                              int position, long id) {
        // The position indexes both ITEM_TEXT and modelList, so tapping the third cell sends
        // ITEM_TEXT[2] and modelList.get(2).
        gridViewListener.onSelectItem(ITEM_TEXT[position],
            modelList.get(position));
      }
    });
    return view;
  }
}
