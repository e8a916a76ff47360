package com.syvovik.app1.reminder;

/**
 * One reminder: the fixture id (also the alarm and notification id), the notification's texts and
 * the due time in epoch milliseconds.
 */
public class Task {

    private int mID;
    private String mName;
    private String mDescription;
    private String mVenue;
    private long mDateDue;

    public int getID() {
        return mID;
    }

    public void setID(int id) {
        mID = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getVenue() {
        return mVenue;
    }

    public void setVenue(String venue) {
        mVenue = venue;
    }

    public long getDateDue() {
        return mDateDue;
    }

    public void setDateDue(long dateDue) {
        mDateDue = dateDue;
    }
}
