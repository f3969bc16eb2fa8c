/*
 * Defers MainDashboardActivity.postOpenCategory with a category string chosen at create, so the
 * call can be queued as a Runnable.
 */
package com.melranor.reference.activity;


/**
 * Runnable that loads a left-menu category for the string fixed at creation. Running it again
 * repeats the load with that same string.
 */
final class PostOpenCategoryLambda implements Runnable {
    private final MainDashboardActivity activity;
    private final String categoryId;

    private PostOpenCategoryLambda(MainDashboardActivity mainDashboardActivity, String categoryId) {
        this.activity = mainDashboardActivity;
        this.categoryId = categoryId;
    }

    public static Runnable create(MainDashboardActivity mainDashboardActivity, String categoryId) {
        return new PostOpenCategoryLambda(mainDashboardActivity, categoryId);
    }

    @Override
    public void run() {
        // The string is passed as given; a null from create reaches the activity unchanged.
        this.activity.postOpenCategory(this.categoryId);
    }
}
