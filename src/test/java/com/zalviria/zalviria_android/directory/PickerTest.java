/*
 * Drives PickerActivity end to end. It is started with three WWWSupplyItem entries passed as
 * Pickable. The search view's query then narrows the recycler's rows. A click on a row finishes
 * the screen with RESULT_OK and puts the clicked item in the result intent under
 * EXTRA_PICKED_ITEM.
 */
package com.zalviria.zalviria_android.directory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.networklib.models.Pickable;
import com.zalviria.networklib.models.WWWSupplyItem;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.activity.PickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The shared picker: the items, narrowed by the search box; a tap returns the item. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /**
     * Only the id and name are set: the name is the text each row shows, and the id is what the
     * result check compares.
     */
    private static WWWSupplyItem item(String id, String name) {
        WWWSupplyItem item = new WWWSupplyItem();
        item.setItemid(id);
        item.setItemname(name);
        return item;
    }

    @Test
    public void theSearchNarrowsTheItemsAndATapReturnsOne() {
        List<Pickable> items = List.of(item("1", "Paper A4"), item("2", "Pens"), item("3", "Stapler"));
        Activity picker = Robolectric.buildActivity(PickerActivity.class,
                PickerActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), items)).setup().get();
        StandInSession.awaitMain(() -> Views.texts(picker.findViewById(R.id.itemsRecycleView)).size() == 3);

        // The query is set without submitting, so the narrowing must follow the typed text alone.
        // Stapler also holds a p, mid-word, but is expected to drop out, so a plain containment
        // match would fail here.
        Views.find(picker.getWindow().getDecorView(), SearchView.class).setQuery("p", false);
        RecyclerView list = picker.findViewById(R.id.itemsRecycleView);
        StandInSession.awaitMain(() -> Views.texts(list).size() == 2);
        assertEquals(List.of("Paper A4", "Pens"), Views.texts(list));

        // Child 1 of the narrowed list is Pens, so the returned id must be 2.
        list.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("2", ((Pickable) shadowOf(picker).getResultIntent().getParcelableExtra(PickerActivity.EXTRA_PICKED_ITEM)).getPickableID());
    }
}
