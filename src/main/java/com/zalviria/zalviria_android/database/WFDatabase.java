/*
 * Wraps three SnappyDB stores, named by DB_TASK, DB_PLAN and DB_CRM, behind a process-wide
 * singleton that init must create before getSharedInstance is called. Each method opens its store,
 * reads or writes objects under string keys, and closes it again. A SnappydbException is logged or
 * printed and then swallowed. As a result, failed reads return null, clearTasks returns false, and
 * failed writes return without reporting the error.
 */
package com.zalviria.zalviria_android.database;

import android.content.Context;
import android.util.Log;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.networklib.models.Plan;
import com.zalviria.networklib.models.Task;

import java.util.ArrayList;
import java.util.Arrays;

public class WFDatabase {

    /**
     * Static and set by the constructor, which init calls only once. The context passed to the
     * first init call is therefore the one every store is opened with.
     */
    private static Context context;
    private static final String DB_TASK = "DB_TASK";
    private static final String DB_PLAN = "DB_PLAN";
    private static final String DB_CRM = "CRM";
    /**
     * Declared volatile so that getSharedInstance, which reads the field without locking, sees the
     * instance published inside init's synchronized block.
     */
    private static volatile WFDatabase sharedInstance;
    private String TAG = WFDatabase.this.getClass().getSimpleName();

    private WFDatabase(Context context){
        WFDatabase.context = context;
    }

    public static WFDatabase getSharedInstance(){
        // Throws an Error rather than creating the instance, so a call made before init fails
        // immediately instead of returning null.
        if (sharedInstance==null)
            throw new ExceptionInInitializerError("Please call init(Context) at Application onCreate");
        return sharedInstance;
    }

    /**
     * Returns true only for the call that creates the instance. Later calls return false and leave
     * the first context in place.
     */
    public static boolean init(Context context){
        synchronized (WFDatabase.class) {
            if (sharedInstance == null){
                sharedInstance = new WFDatabase(context);
                return true;
            }
            else
                return false;
        }
    }

    /**
     * Each plan is stored under its getPlanid key, so a plan with the same id overwrites the
     * earlier one. Plans written before an exception remain stored.
     */
    public void savePlans(ArrayList<Plan> plans){
        try {
            DB snappydb = DBFactory.open(context, DB_PLAN);
            for (Plan plan:plans){
                snappydb.put(plan.getPlanid(), plan);
            }
            snappydb.close();
        }
        catch (SnappydbException e) {
            Log.e(TAG, e.toString());
        }
    }

    public void savePlan(Plan plan){
        try {
            DB snappydb = DBFactory.open(context, DB_PLAN);
            snappydb.put(plan.getPlanid(), plan);
            snappydb.close();
        }
        catch (SnappydbException e) {
            Log.e(TAG, e.toString());
        }
    }

    public Plan getPlan(String planId){
        Plan result = null;
        try {
            DB snappydb = DBFactory.open(context, DB_PLAN);
            // The inner try closes the store even when getObject throws. The outer catch then logs
            // the error and the method returns null.
            try {
                result = snappydb.getObject(planId, Plan.class);
            } finally {
                snappydb.close();
            }
        }
        catch (SnappydbException e){
            Log.e(TAG, e.toString());
        }
        return result;
    }

    public Task getTask(String taskId){
        Task result = null;
        try{
            DB snappydb = DBFactory.open(context, DB_TASK);
            try {
                result = snappydb.getObject(taskId, Task.class);
            } finally {
                snappydb.close();
            }
        }
        catch (SnappydbException e){
            Log.e(TAG, e.toString());
        }
        return result;
    }

    public boolean clearTasks(){
        boolean res = false;
        try {
            DB snappydb = DBFactory.open(context, DB_TASK);
            // destroy wipes the whole task store, including both the per-plan arrays and the
            // per-task entries that saveTasks writes. The method returns true only if destroy and
            // close both succeed.
            snappydb.destroy();
            snappydb.close();
            res = true;
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return res;
    }

    public void saveTasks (String planId, ArrayList<Task> tasks){

        try {
            DB snappydb = DBFactory.open(context, DB_TASK);
            // One store holds two kinds of entry: the plan's task array under planId, read back by
            // getTasks, and each task under getPackageitemid, read back by getTask. Both kinds of
            // key share one namespace.
            snappydb.put(planId, tasks.toArray(new Task[tasks.size()]));
            for (Task task:tasks){
                snappydb.put(task.getPackageitemid(),task);
            }
            snappydb.close();
        }
        catch (SnappydbException e) {
            Log.e(TAG, e.toString());
        }
    }

    public void saveCompanies (ArrayList<CrmGeneralObject> companies){

        // The CRM store is destroyed first, so companies missing from the new list do not survive.
        // A failure here is only printed, and the write below still runs.
        try {
            DB snappydb = DBFactory.open(context, DB_CRM);
            snappydb.destroy();
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }

        try {
            DB snappydb = DBFactory.open(context, DB_CRM);
            for (CrmGeneralObject company : companies) {
                // Companies are keyed by name, so when two share a name only the later one in the
                // list remains.
                snappydb.put(company.getName(), company);
            }
            snappydb.close();
        }
        catch (SnappydbException e) {
            Log.e(TAG, e.toString());
        }
    }

    public CrmGeneralObject getCompany (String companyName){
        DB snappydb;
        CrmGeneralObject result = null;
        try {
            snappydb = DBFactory.open(context, DB_CRM);

            try {
                result = snappydb.getObject(companyName, CrmGeneralObject.class);
            } finally {
                snappydb.close();
            }
        }
        catch (SnappydbException e){
            Log.e(TAG, e.toString());
        }

        return result;
    }

    public ArrayList<Task> getTasks(String planId){
        ArrayList<Task> result = null;
        Task[] resultTasks = null;
        try {
            DB snappydb = DBFactory.open(context, DB_TASK);

            try {
                resultTasks = snappydb.getObjectArray(planId, Task.class);
            } finally {
                snappydb.close();
            }
        }
        catch (SnappydbException e){
            Log.e(TAG, e.toString());
        }
        // If the read throws, resultTasks stays null and the caller gets null rather than an empty
        // list. Otherwise the array is copied into a new modifiable ArrayList.
        if (resultTasks!=null){
            result = new ArrayList<>(Arrays.asList(resultTasks));
        }
        return result;
    }
}
