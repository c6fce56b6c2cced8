/*
 * Holds a signed-in user's session values as plain strings, with one getter and one setter per
 * field and no logic of its own. No constructor or factory is declared, so every field starts out
 * null. Format patterns, flags and identifiers are all kept as raw text, and any parsing or
 * comparison happens in the code that reads them. The onbehalf fields sit beside the user's own
 * branch and currency values, and nothing here chooses between the two sets.
 */
package com.zalviria.networklib.models;

public class UserSession {
	private String branchid;
	private String branchname;
	/**
	 * Kept as text only; this class never builds a date formatter from this pattern, and
	 * timeformatstring is treated the same way.
	 */
	private String dateformatstring;
	private String declarationstatus;
	private String currency;
	private String defaultview;
	private String department;
	private String empusertype;
	private String fax;
	private String firstname;
	/**
	 * A flag stored as a string; nothing here converts it to a boolean, so callers compare the
	 * text themselves, as with issystemuser.
	 */
	private String isfirstlogin;
	private String issystemuser;
	private String jobtitle;
	private String joindate;
	private String lastname;
	private String loginaccount;
	private String logindspname;
	private String loginfrom;
	private String loginlanguage;
	private String logintheme;
	private String loginuserid;
	private String logo;
	private String mb;
	/**
	 * Together with onbehalfcurrency, onbehalfidof, onbehalfof and onbehalfofname, this forms a
	 * second set of branch, currency and identity values stored next to branchid and currency.
	 */
	private String onbehalfbranchid;
	private String onbehalfcurrency;
	private String onbehalfidof;
	private String onbehalfof;
	private String onbehalfofname;
	private String operationcountry;
	/**
	 * Held as an unvalidated string; nothing here checks that it is a well-formed URL.
	 */
	private String server_url;
	private String sex;
	private String tel;
	private String tenantid;
	private String tenantshortname;
	private String timeformatstring;
	private String usertype;

	/**
	 * Each getter returns its field as stored, so any field whose setter was never called reads as
	 * null.
	 */
	public String getBranchid() {
		return branchid;
	}

	public String getBranchname() {
		return branchname;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDateformatstring() {
		return dateformatstring;
	}

	public String getDeclarationstatus() {
		return declarationstatus;
	}

	public String getDefaultview() {
		return defaultview;
	}

	public String getDepartment() {
		return department;
	}

	public String getEmpusertype() {
		return empusertype;
	}

	public String getFax() {
		return fax;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getIsfirstlogin() {
		return isfirstlogin;
	}

	public String getIssystemuser() {
		return issystemuser;
	}

	public String getJobtitle() {
		return jobtitle;
	}

	public String getJoindate() {
		return joindate;
	}

	public String getLastname() {
		return lastname;
	}

	public String getLoginaccount() {
		return loginaccount;
	}

	public String getLogindspname() {
		return logindspname;
	}

	public String getLoginfrom() {
		return loginfrom;
	}

	public String getLoginlanguage() {
		return loginlanguage;
	}

	public String getLogintheme() {
		return logintheme;
	}

	public String getLoginuserid() {
		return loginuserid;
	}

	public String getLogo() {
		return logo;
	}

	public String getMb() {
		return mb;
	}

	public String getOnbehalfbranchid() {
		return onbehalfbranchid;
	}

	public String getOnbehalfcurrency() {
		return onbehalfcurrency;
	}

	public String getOnbehalfidof() {
		return onbehalfidof;
	}

	public String getOnbehalfof() {
		return onbehalfof;
	}

	public String getOnbehalfofname() {
		return onbehalfofname;
	}

	public String getOperationcountry() {
		return operationcountry;
	}

	public String getServer_url() {
		return server_url;
	}

	public String getSex() {
		return sex;
	}

	public String getTel() {
		return tel;
	}

	public String getTenantid() {
		return tenantid;
	}

	public String getTenantshortname() {
		return tenantshortname;
	}

	public String getTimeformatstring() {
		return timeformatstring;
	}

	public String getUsertype() {
		return usertype;
	}

	/**
	 * Each setter stores its argument as given, including null or empty strings, without trimming
	 * or validation.
	 */
	public void setBranchid(String branchid) {
		this.branchid = branchid;
	}

	public void setBranchname(String branchname) {
		this.branchname = branchname;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDateformatstring(String dateformatstring) {
		this.dateformatstring = dateformatstring;
	}

	public void setDeclarationstatus(String declarationstatus) {
		this.declarationstatus = declarationstatus;
	}

	public void setDefaultview(String defaultview) {
		this.defaultview = defaultview;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setEmpusertype(String empusertype) {
		this.empusertype = empusertype;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setIsfirstlogin(String isfirstlogin) {
		this.isfirstlogin = isfirstlogin;
	}

	public void setIssystemuser(String issystemuser) {
		this.issystemuser = issystemuser;
	}

	public void setJobtitle(String jobtitle) {
		this.jobtitle = jobtitle;
	}

	public void setJoindate(String joindate) {
		this.joindate = joindate;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setLoginaccount(String loginaccount) {
		this.loginaccount = loginaccount;
	}

	public void setLogindspname(String logindspname) {
		this.logindspname = logindspname;
	}

	public void setLoginfrom(String loginfrom) {
		this.loginfrom = loginfrom;
	}

	public void setLoginlanguage(String loginlanguage) {
		this.loginlanguage = loginlanguage;
	}

	public void setLogintheme(String logintheme) {
		this.logintheme = logintheme;
	}

	public void setLoginuserid(String loginuserid) {
		this.loginuserid = loginuserid;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMb(String mb) {
		this.mb = mb;
	}

	public void setOnbehalfbranchid(String onbehalfbranchid) {
		this.onbehalfbranchid = onbehalfbranchid;
	}

	public void setOnbehalfcurrency(String onbehalfcurrency) {
		this.onbehalfcurrency = onbehalfcurrency;
	}

	public void setOnbehalfidof(String onbehalfidof) {
		this.onbehalfidof = onbehalfidof;
	}

	public void setOnbehalfof(String onbehalfof) {
		this.onbehalfof = onbehalfof;
	}

	public void setOnbehalfofname(String onbehalfofname) {
		this.onbehalfofname = onbehalfofname;
	}

	public void setOperationcountry(String operationcountry) {
		this.operationcountry = operationcountry;
	}

	public void setServer_url(String server_url) {
		this.server_url = server_url;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setTenantid(String tenantid) {
		this.tenantid = tenantid;
	}

	public void setTenantshortname(String tenantshortname) {
		this.tenantshortname = tenantshortname;
	}

	public void setTimeformatstring(String timeformatstring) {
		this.timeformatstring = timeformatstring;
	}

	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}
}
