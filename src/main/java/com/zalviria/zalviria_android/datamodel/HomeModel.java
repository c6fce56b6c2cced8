/*
 * Maps a permission record from the network layer onto one home-screen entry.
 * getTypeWithPermission turns a permission ID into a HomeModelType by case-insensitive comparison.
 * The permission-taking constructor copies the type and the granted, show and server-type flags
 * from that record. The string getters read the stored permission on each call.
 * getPermissionInArray reuses the same mapping to find, in a list, the permission behind a given
 * type, and getStatusImageName picks one of two image values from the availability flag.
 */
package com.zalviria.zalviria_android.datamodel;

import com.zalviria.networklib.models.WWWPermission;

import java.util.ArrayList;

public class HomeModel {

    /**
     * Kinds of home entry. kHomeInvalid is what getTypeWithPermission returns for any ID it does
     * not know, and every other constant is returned for one ID string in that method. A new
     * constant therefore needs a matching branch there, or no permission will ever produce it.
     */
    public enum HomeModelType {
        kHomeCalendar, kHomeExpense, kHomeLeave, kHomeDirectory, kHomeTravel, kHomeTravelExpense, kHomeQRCode,
        kHomeTimeTrack, kHomeOvertime, kHomeMedical, kHomeAppDownload, kHomeDailyAttandance, kHomeCompanyCalendar,
        kHomePunchcard, kHomeMultiOvertime, kHomeOTA, kHomeRadiusHUB, kHomePayment,
        kHomeRepair, kHomeAssignWork, kHomeTeamDailyAttandance, kHomeContract, kHomeRepairCost, kHomeEvent,kHomeRepairRequest,

        kHomeFlexiExpense, kHomeFlexiExpensePlus, kHomeTransport, kHomeCRMDashboard, kHomePayslip, kHomeChecklist,
        kHomeRequisition, kHomeTravelPlus, kHomeTaxiPay, kHomeStockTaking, kHomePettyCash,kHomeAcademy,kHomeInvalid,

        kHomeStaffPass, kHomeCancellations,

        kHomeProfile, kHomeToDoList, kHomeBatch, kHomeHistory, kHomeRecognition
    }

    /**
     * Set by the permission constructor from getTypeWithPermission. It stays null for the no-arg
     * constructor or a null permission, so a switch on it must guard against null.
     */
    public HomeModel.HomeModelType type;
    /**
     * None of the int fields here is set by any constructor, so callers assign them after
     * creation.
     */
    public int imageName;
    public int imageNameDisable;
    public int modelTitle;

    /**
     * Starts true, so a model built without a permission shows imageName; the permission
     * constructor overwrites it with isGranted.
     */
    public boolean isAvailable = true;
    public boolean isShown;

    /**
     * Copied from permission.isServerType() and left false when no permission is given.
     */
    public boolean isServerType;

    /**
     * Backing record for the string getters below; only the one-argument constructor sets it.
     */
    private WWWPermission permission;

    /**
     * Reads the stored permission on every call. This getter and the next three need a non-null
     * permission and throw NullPointerException after the no-arg constructor or new
     * HomeModel(null).
     */
    public String getIcon(){
        return permission.icon;
    }

    public String getUrl(){
        return permission.url;
    }

    public String getTitle(){
        return permission.title;
    }

    public String getPermissionId(){ return permission.permissionId(); }

    /**
     * Example: a permission with isGranted false gives isAvailable false, so this returns
     * imageNameDisable. A model from the no-arg constructor returns imageName, because isAvailable
     * starts true.
     */
    public int getStatusImageName(){
        if (this.isAvailable){
            return this.imageName;
        } else {
            return this.imageNameDisable;
        }
    }



    /**
     * Leaves permission and type null, so only the public fields are usable and the string getters
     * throw.
     */
    public HomeModel() {

    }

    public HomeModel (WWWPermission permission)
    {
        this.permission = permission;
        // A null permission keeps the defaults: type null, isAvailable true, and isShown and
        // isServerType false.
        if (permission != null) {
            this.type = getTypeWithPermission(permission);
            this.isAvailable = permission.isGranted;
            this.isShown = permission.shouldShow;
            this.isServerType = permission.isServerType();
        }
    }

    /**
     * Returns the first permission in list order whose ID maps to the given type, or null when the
     * list is null or nothing matches. Passing kHomeInvalid returns the first permission with an
     * unknown ID. The full ID chain runs once per element, and a null element throws
     * NullPointerException when its ID is read.
     */
    public static WWWPermission getPermissionInArray(ArrayList<WWWPermission> array, HomeModelType type){
        if (array == null){
            return null;
        }
        for (WWWPermission permission: array){
            if (getTypeWithPermission(permission) == type)
                return permission;
        }
        return null;
    }

    /**
     * Compares the ID against each literal in order and returns at the first match, ignoring
     * letter case, so upper- and lower-case forms of an ID map the same. Matching is on the whole
     * string, never a prefix: "002008" yields kHomeLeave while "00200801" yields
     * kHomeCancellations. The permission must be non-null, and a null ID throws
     * NullPointerException at the first comparison.
     */
    public static HomeModelType getTypeWithPermission(WWWPermission permission){
        if (permission.permissionId().equalsIgnoreCase( "002084")){
            return HomeModelType.kHomeStaffPass;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002002")){
            return HomeModelType.kHomeCalendar;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002007")){
            return HomeModelType.kHomeExpense;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002008")) {
            return HomeModelType.kHomeLeave;
        }
        else if (permission.permissionId().equalsIgnoreCase( "00200801")) {
            return HomeModelType.kHomeCancellations;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002009")) {
            return HomeModelType.kHomeDirectory;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002010")) {
            return HomeModelType.kHomeTravel;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002011")){
            return HomeModelType.kHomeTravelExpense;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002012")){
            return HomeModelType.kHomeQRCode;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002013")){
            return HomeModelType.kHomeTimeTrack;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002014")){
            return HomeModelType.kHomeOvertime;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002015")){
            return HomeModelType.kHomeMedical;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002016")){
            return HomeModelType.kHomeAppDownload;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002019")){
            return HomeModelType.kHomeDailyAttandance;
        }
        else if (permission.permissionId().equalsIgnoreCase( "002020")){
            return HomeModelType.kHomeCompanyCalendar;
        }
        else if (permission.permissionId().equalsIgnoreCase("002030")){
            return HomeModelType.kHomePunchcard;
        }
        else if (permission.permissionId().equalsIgnoreCase("002031")){
            return HomeModelType.kHomeMultiOvertime;
        }
        else if (permission.permissionId().equalsIgnoreCase("002092")){
            return HomeModelType.kHomeOTA;
        }
        else if (permission.permissionId().equalsIgnoreCase("002094")){
            return HomeModelType.kHomeRadiusHUB;
        }
        else if (permission.permissionId().equalsIgnoreCase("004090")){
            return HomeModelType.kHomePayment;
        }
        else if (permission.permissionId().equalsIgnoreCase("f7f47065-f557-4263-b14f-275ddcd345ac")){
            return HomeModelType.kHomeRepair;
        }
        else if (permission.permissionId().equalsIgnoreCase("126737cc-ec49-4d6c-8694-c7883c0d3c16")){
            return HomeModelType.kHomeAssignWork;
        }
        else if (permission.permissionId().equalsIgnoreCase("19a63da4-42c1-4ec3-8662-2cc28c45420b")){
            return HomeModelType.kHomeTeamDailyAttandance;
        }
        else if (permission.permissionId().equalsIgnoreCase("3a744cb6-1b82-4bd2-aa70-589d17ae432b")){
            return HomeModelType.kHomeContract;
        }
        else if (permission.permissionId().equalsIgnoreCase("5ab8b9c4-0ea0-4391-999e-c75329925f5a")){
            return HomeModelType.kHomeRepairCost;
        }
        else if (permission.permissionId().equalsIgnoreCase("f11d1529-d9a0-4b84-98ca-c2bff1813a04")){
            return HomeModelType.kHomeEvent;
        }
        else if (permission.permissionId().equalsIgnoreCase("0f4dba72-cc87-462b-98a9-f8a7d125070b")){
            return HomeModelType.kHomeRepairRequest;
        }
        else if (permission.permissionId().equalsIgnoreCase("27FB05C3-3366-48ED-995F-A56F473A3DE3")){
            return HomeModelType.kHomeFlexiExpense;
        }
        else if (permission.permissionId().equalsIgnoreCase("0999aa3b-b473-4f63-a5d5-8af6cc491824")){
            return HomeModelType.kHomeTransport;
        }
        else if (permission.permissionId().equalsIgnoreCase("1c63042e-a3af-4201-bdb5-5bab3276dff6")){
            return HomeModelType.kHomeCRMDashboard;
        }
        else if (permission.permissionId().equalsIgnoreCase("29f67aa2-683b-423f-84ff-9c44dd969ea0")){
            return HomeModelType.kHomePayslip;
        }
        else if (permission.permissionId().equalsIgnoreCase("6364271f-ee63-4fc8-9369-4b0f01ff000f")){
            return HomeModelType.kHomeChecklist;
        }
        else if (permission.permissionId().equalsIgnoreCase("b3bbdb25-b1f9-4a39-bba2-fd21cdf99e91")){
            return HomeModelType.kHomeRequisition;
        }
        else if (permission.permissionId().equalsIgnoreCase("a9414f80-58e2-423f-959f-1893f79c2a12")){
            return HomeModelType.kHomeFlexiExpensePlus;
        }
        else if (permission.permissionId().equalsIgnoreCase("002010x")){
            return HomeModelType.kHomeTravelPlus;
        }
        else if (permission.permissionId().equalsIgnoreCase("0763349f-41b9-4f2a-a674-8af46c4998f7")){
            return HomeModelType.kHomePettyCash;
        }
        else if (permission.permissionId().equalsIgnoreCase("ba8cd697-3f4b-4b51-845f-1a9d32351f45")){
            return HomeModelType.kHomeTaxiPay;
        }
        else if (permission.permissionId().equalsIgnoreCase("APPC2EA2-5D59-40F1-9DCB-FB6324F9EFE2")){
            return HomeModelType.kHomeStockTaking;
        }
        else if (permission.permissionId().equalsIgnoreCase("27652609-2B8E-4F6E-B5F9-61E03BD1F40B")){
            return HomeModelType.kHomeAcademy;
        }
        else if (permission.permissionId().equalsIgnoreCase("002005")){
            return HomeModelType.kHomeProfile;
        }
        else if (permission.permissionId().equalsIgnoreCase("002003002")){
            return HomeModelType.kHomeToDoList;
        }
        else if (permission.permissionId().equalsIgnoreCase("002003001")){
            return HomeModelType.kHomeBatch;
        }
        else if (permission.permissionId().equalsIgnoreCase("002004001")){
            return HomeModelType.kHomeHistory;
        }
        else if (permission.permissionId().equalsIgnoreCase("002200")){
            return HomeModelType.kHomeRecognition;
        }
        // Reached when no literal matches, so callers get kHomeInvalid rather than null.
        return HomeModelType.kHomeInvalid;
    }
}
