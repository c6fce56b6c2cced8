/*
 * Backs a swipeable list of a plan's tasks, in which a task can be marked checked only after the
 * package tasks in its priority window are checked. fillValues puts each row in one of three
 * states: checked (a tap opens the comments dialog), pending (no swipe) or swipable, with clear
 * and comment buttons. Clearing a task stamps the time and the most precise last-known location on
 * the Task, redraws the row at once and posts the task to the web service. onCheckItemResponse
 * merges the returned task into the item, refreshes the action bar counter and redraws the list.
 */
package com.zalviria.zalviria_android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.zalviria.networklib.models.Plan;
import com.zalviria.networklib.models.Task;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TaskListAdapter extends BaseSwipeAdapter{
	public final String TAG = getClass().getSimpleName();

	Context	context		 			= null;
	String  activityTitle			= null;
	boolean allLocalTasksChecked 	= false;
	int 	rowTaskLayout			= 0;
	int		thumbnailWidth			= 100;

	ArrayList<Task>		planTasks	 	= null;
	ArrayList<Task>		packageTasks 	= null;
	ArrayList<Bitmap> 	photos 			= null;

	ChecklistCommentsDialog commentsDialog= null;

	Plan	plan	 = null;
	Uri		photoUri = null;

	/**
	 * The counter title is set only when the plan has a name; otherwise activityTitle stays null
	 * and later setCounterStatus calls do nothing.
	 */
	public TaskListAdapter(Activity context, Plan plan, ArrayList<Task> planTasks, 
			ArrayList<Task> packageTasks,
			boolean allLocalTasksChecked, int rowTaskLayout){
		super();
		this.context 					= context;
		this.planTasks 					= planTasks;
		this.plan 						= plan;
		this.packageTasks 				= packageTasks;
		this.allLocalTasksChecked 		= allLocalTasksChecked;
		this.rowTaskLayout				= rowTaskLayout;
		if (this.plan != null && this.plan.getPlanname() != null)
		{
			this.activityTitle 			= plan.getPlanname();
			setCounterStatus();
		}		
	}

	@Override
	public int getCount() {
		return planTasks != null? planTasks.size(): 0;
	}

	@Override
	public Task getItem(int position) {
		return planTasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.row_task_swipe_container;
	}

	@Override
	public View generateView(final int position, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(rowTaskLayout, null);
		// The holder is stored in the tag so that fillValues can reach the widgets of a recycled
		// row without repeating findViewById.
		v.setTag(new TaskViewHolder(v));
		return v;
	}

	@Override
	public void fillValues(final int position, final View convertView) {
    	TaskViewHolder holder = (TaskViewHolder)convertView.getTag();
    	final Task item = getItem(position);
    	holder.title.setText(item.getItemname());
       	// Checked rows have swipe disabled by setChecked, and the whole row becomes a tap target
       	// for the comments dialog.
       	if (item.isChecked() == true){
       		holder.swipeLayout.setClickable(true);
       		holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showCommentsDialog(v.getContext(), position);
				}
			});
       		holder.setChecked(item, rowTaskLayout);

    	}
    	else {
    		holder.swipeLayout.setClickable(false);
    		// When any package task in this task's priority window is unchecked, the row is greyed
    		// out, gets the pending suffix and cannot be swiped.
    		if (isCheckable(position) == false)
    		{
	    		holder.setPending();
	    		// No swipe status
	    		holder.swipeLayout.setSwipeEnabled(false);
	    		holder.subTitle.setText(item.getPresettime()+" (Pending higher priority task)");
	    	
    		}
    		else {
    			holder.setSwipable();
	    		holder.subTitle.setText(item.getPresettime());
	    		holder.sendCheckedButton.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
				       	Task item = getItem(position); // Relocate the item before clicking
			    		// The Task and its row are updated before the request is sent, so the tick
			    		// appears without waiting for the server.
			    		item.setCheckedTime(new Date());
	
				    	Location loc = getLastKnownLocation();
				    	// If no provider holds a fix, the task keeps whatever coordinates it
				    	// already had.
				    	if (loc != null)
				    	{
				    		item.setLon(loc.getLongitude());
				    		item.setLat(loc.getLatitude());
				    	}
			    		TaskViewHolder itemholder = (TaskViewHolder)convertView.getTag();
			    		itemholder.setChecked(item, rowTaskLayout);
			    		itemholder.swipeLayout.close(true);
			    		fireCheckItemAPI(position);
					}
				});
		    	holder.sendCommentsButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						showCommentsDialog(v.getContext(), position);
					}
				});
    		}
    	}

	}

	/**
	 * Collects the package tasks whose priority lies strictly inside a window set by this task's
	 * priority p, and refuses if any is unchecked. For p>=1000 the window is (1000, p); for
	 * 300<p<=700 it is (p, 2000); for 1<p<=300 it is (p, 3000); otherwise (p<=1 or 700<p<1000) it
	 * is (p, 1000). Example: p=500 requires every package task with priority 501 to 1999 to be
	 * checked. p=1000 gives the empty window (1000, 1000), so the loop always passes.
	 */
	private boolean isCheckable(int position){
        Task item = getItem(position);
		// Check previous intPriority between
		ArrayList<Task> prevPriority = null;
        if(item.getIntPriority() >= 1000)
		{
			prevPriority = getTasks(1000, item.getIntPriority());
		}
		else if(item.getIntPriority() > 300 && item.getIntPriority() <= 700)
		{
			prevPriority = getTasks(item.getIntPriority(), 2000);
		}
		else if(item.getIntPriority() > 1 && item.getIntPriority() <= 300)
		{
			prevPriority = getTasks(item.getIntPriority(), 3000);
		}
		else
		{
			prevPriority = getTasks(item.getIntPriority(), 1000);
		}

		for (Task task : prevPriority) {
			if (task.isChecked() == false)
				return false;
		}
		// Once the window check passes, an item with priority above 3000 and item type 1 also
		// depends on the allLocalTasksChecked flag given to the constructor.
		if ((item.getIntPriority() > 3000) && (item.getIntItemtype() == 1)) // Local task 
		{
			return allLocalTasksChecked;
		}
		return true;
	}
	/**
	 * Both bounds are exclusive and only packageTasks is searched, not planTasks. A null
	 * packageTasks gives an empty list, which lets the window check pass.
	 */
	private ArrayList<Task> getTasks(int min, int max){
		ArrayList<Task> a = new ArrayList<Task>();
		if (packageTasks != null){
			for (Task task : packageTasks) {
				if ((task.getIntPriority() > min) && (task.getIntPriority() < max)){
					a.add(task);
				}
			}
		}
		return a;
	}


	/**
	 * Updates counter status in titlebar 
	 */
	private void setCounterStatus(){
		
		// Counts the checked entries in planTasks and appends them to the plan name. For example,
		// two checked out of five gives the name followed by " (2/5)". context is cast to Activity
		// here.
		if (context != null && ((Activity)context).getActionBar() != null &&  
				activityTitle != null && !activityTitle.isEmpty()){
			int checked = 0;
			for (Task currentItem : planTasks != null ? planTasks : new ArrayList<Task>()) {
				if (currentItem.isChecked())
				{
					checked++;
				}
				
			}
			((Activity)context).getActionBar().setTitle(activityTitle + " (" + checked +"/"+getCount()+")");
		}
	}

	/**
	 * Asks each enabled provider for its last fix and keeps the one with the smallest accuracy
	 * radius. Providers without a fix are skipped, and null is returned when none has one.
	 */
	private Location getLastKnownLocation() {
        LocationManager mLocationManager;

	    mLocationManager = 
	    		(LocationManager)context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	    List<String> providers = mLocationManager.getProviders(true);
	    Location bestLocation = null;
	    for (String provider : providers) {
	        Location l = mLocationManager.getLastKnownLocation(provider);
	        if (l == null) {
	            continue;
	        }
	        if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
	            bestLocation = l;
	        }
	    }
	    if (bestLocation == null) {
	    	return null;
	    }
	    return bestLocation;
    }
	

	/**
	 * Opens the comments dialog for the task at the given position
	 */

	private void showCommentsDialog(Context context, int position){
		Task item = getItem(position);
		// Each call replaces the stored dialog, so onActivityResult only ever reaches the most
		// recently opened one.
		commentsDialog = new ChecklistCommentsDialog(context,  item,  this, plan, position);
		commentsDialog.show();
	}
	
	

	// REST ACTION

	public static void onCheckItemResponse(TaskListAdapter adapter, int position,
										   ResponseBody response){
		try {
			// The body can be read only once. Its first "data" element is parsed into a Task and
			// passed to updateCheckedFields on the list item. Any failure, such as I/O, malformed
			// JSON or an empty array, is only printed, and the counter and list refresh below
			// still run.
			String data = response.string();
			Task result = Task.objectWithDictionary(new JSONObject(String.valueOf(data)).getJSONArray("data")
					.getJSONObject(0));
			Task newTask = adapter.getItem(position);
			newTask.updateCheckedFields(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		adapter.setCounterStatus();
		adapter.notifyDataSetChanged();
	}

	public static void onCheckItemError(TaskListAdapter adapter, Throwable error){
		Log.e(adapter.TAG, "postCheckTasks failed: " + error.getMessage());
	}

	private void fireCheckItemAPI(final int position){
		// plan must be non-null here. Success goes to a TaskListCallback bound to this adapter and
		// position; errors are only logged.
		ZalviriaWebService.manager(context).postCheckTasks(plan.getPlanid(), getItem(position)).
				subscribe(new TaskListCallback(this, position),
						error -> onCheckItemError(this, error));
	}

	private Activity getActivity(Context context)
	{
		// Walks the wrapper chain through getBaseContext until it finds an Activity. Returns null
		// if it reaches a context that is not a wrapper first.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity)
			{
				return (Activity)context;
			}
			context = ((ContextWrapper)context).getBaseContext();
		}
		return null;
	}

	public void onActivityResult(int requestCode, int resultCode, 
			Intent data) {
    	boolean isShowing = commentsDialog != null;
    	// Results are forwarded only while the last opened dialog is still showing; otherwise they
    	// are dropped.
    	if (isShowing  && commentsDialog.isShowing() == true)
    	{
    		commentsDialog.onActivityResult(requestCode, resultCode, data);
    	}
	}

	public static class TaskViewHolder{
		SwipeLayout swipeLayout;
		TextView 	title;
        TextView 	subTitle;
        Button 		sendCheckedButton;
        Button 		sendCommentsButton;
        ImageView	commentsImage;
        ImageView	statusImage;
        LinearLayout bottomLayer;
        Context 	context;
        public TaskViewHolder(View view){
        	swipeLayout = (SwipeLayout)view.findViewById(R.id.row_task_swipe_container);
			title = (TextView)view.findViewById(R.id.row_task_name);
			subTitle = (TextView)view.findViewById(R.id.row_task_time_cleared);
			sendCheckedButton = (Button)view.findViewById(R.id.row_task_clear_button);
			sendCommentsButton = (Button)view.findViewById(R.id.row_task_comment_button);
			commentsImage = (ImageView)view.findViewById(R.id.row_task_comment_image);
			statusImage = (ImageView)view.findViewById(R.id.row_task_status_image);
			bottomLayer = (LinearLayout)view.findViewById(R.id.bottom_wrapper);
			context = view.getContext();
	    }

        /**
         * Greys the row and disables swipe. A double tick marks a task that has a log time, and a
         * single tick one that does not.
         */
        public void setChecked(Task task, int rowTaskLayout){
        	title.setTextColor(Color.GRAY);
			subTitle.setTextColor(Color.GRAY);
            // No swipe status
			swipeLayout.setSwipeEnabled(false);
			// Photos and comments status
			if (task.getLogtime() != null  && !task.getLogtime().isEmpty()){
				statusImage.setImageResource(R.drawable.tick_double);
			}
			else {
				statusImage.setImageResource(R.drawable.tick_single);
			}
			// The paperclip shows when comments are non-null and either the comments or the
			// attachment text is non-empty. Image resource 0 clears the icon.
			if (task.getComments() != null &&
					(!task.getComments().isEmpty() || !task.getAttachfile().isEmpty())){
				commentsImage.setImageResource(R.drawable.paperclip);
			}
			else {
				commentsImage.setImageResource(0);
			}
			
			if (task.getCheckedTime() != null  && task.getCheckedTime().length() > 0){
				// The subtitle becomes the preset time, a verb that depends on the layout and the
				// checked time. It turns red when the preset date-time is before the checked
				// date-time, meaning the task was checked after its preset time.
				subTitle.setText(task.getPresettime()+ ". "+ (rowTaskLayout == R.layout.row_task? context.getString(R.string.mmrc_action_clear): context.getString(R.string.checked)) + 
		    			" @ " + task.getCheckedTime());
		    	if (task.getPresetDateTime() != null  && task.getPresetDateTime().before(task.getCheckedDateTime()) )
		    	{
		    		subTitle.setTextColor(Color.RED);
		    	}
		    	else
		    	{
		    		subTitle.setTextColor(Color.GRAY);		    		    	
		    	}
			}
        }

        /**
         * Image resource 0 clears both icons, so a recycled row keeps none of the previous task's
         * icons.
         */
        public void setPending(){
        	title.setTextColor(Color.GRAY);
    		subTitle.setTextColor(Color.GRAY);
    		statusImage.setImageResource(0);
    		commentsImage.setImageResource(0);
        	// No swipe status
    		swipeLayout.setSwipeEnabled(false);
        }

        /**
         * A black title marks the only actionable state. LayDown keeps the bottom buttons fixed
         * beneath the row while it slides, and DragEdge.Right places them on the right side.
         */
        public void setSwipable(){
        	title.setTextColor(Color.BLACK);
			subTitle.setTextColor(Color.GRAY);
			statusImage.setImageResource(0);
			commentsImage.setImageResource(0);
			
			// Enable swiping
			swipeLayout.setSwipeEnabled(true);
			swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
			swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
        }

    }



}
