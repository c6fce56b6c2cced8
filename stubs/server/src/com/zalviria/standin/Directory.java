package com.zalviria.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The staff directory and the users' own pages (seed key "directory"): staff with their manager,
 * profile fields and payslips, the login declaration and who has accepted it.
 */
public class Directory {

    /** One member of staff; manager is the manager's account, profile the extra profile fields. */
    public static class Person {
        public String account, employeeid, displayname, givenname, surname, preferredname, jobtitle, department,
                division, branchcode, branchname, workemail, workmobile, directdial, photo, badgefile, manager, isexcom;
        public List<JsonObject> profile = new ArrayList<>();
    }

    public List<Person> staff = new ArrayList<>();
    public Map<String, JsonArray> payslips = new HashMap<>();
    public JsonObject declaration;
    public Set<String> accepted = new HashSet<>();

    /** The person with this account or work email (ignoring case), or null. */
    public Person find(String id) {
        for (Person person : staff) {
            if (id != null && (id.equalsIgnoreCase(person.account) || id.equalsIgnoreCase(person.workemail))) return person;
        }
        return null;
    }

    /** Staff whose manager is this person. */
    public List<Person> reports(Person manager) {
        List<Person> list = new ArrayList<>();
        for (Person person : staff) {
            if (manager.account.equalsIgnoreCase(person.manager)) list.add(person);
        }
        return list;
    }

    /** "0" while a declaration is seeded that the account has not accepted, else "1". */
    public String declarationStatus(String account) {
        return declaration != null && !accepted.contains(account.toLowerCase(Locale.ROOT)) ? "0" : "1";
    }
}
