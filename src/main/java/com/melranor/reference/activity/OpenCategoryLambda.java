/*
 * Defers a call to MainDashboardActivity.openCategory with a category string chosen now, so the
 * call can be queued as a Runnable and made later with the same argument.
 */
package com.melranor.reference.activity;


/**
 * Runnable bound to the activity and a string fixed at creation. Each run passes that same string
 * to the activity's openCategory.
 */
final class OpenCategoryLambda implements Runnable {
    private final MainDashboardActivity activity;
    private final String categoryId;

    private OpenCategoryLambda(MainDashboardActivity mainDashboardActivity, String categoryId) {
        this.activity = mainDashboardActivity;
        this.categoryId = categoryId;
    }

    public static Runnable create(MainDashboardActivity mainDashboardActivity, String categoryId) {
        return new OpenCategoryLambda(mainDashboardActivity, categoryId);
    }

    @Override
    public void run() {
        // The activity stays referenced for as long as this runnable is kept.
        this.activity.openCategory(this.categoryId);
    }
}
