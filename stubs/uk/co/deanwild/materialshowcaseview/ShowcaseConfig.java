/*
 * Stand-in written for this project for the showcase (help overlay) library, which no registry
 * the build can use serves. Only the members the app uses: the delay before each step.
 */
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {

    private long delay = -1;

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
