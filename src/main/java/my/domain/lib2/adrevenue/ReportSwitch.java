/*
 * Singleton around one volatile flag that starts false; anyone may read it, but setEnabled is
 * package-private, so only this package can change it.
 */
package my.domain.lib2.adrevenue;

// 广告收益上报开关，关闭时不上报到AF
public class ReportSwitch {
    public static volatile ReportSwitch instance;

    /**
     * Volatile so a write on one thread is seen by readers on other threads without locking.
     */
    private volatile boolean enabled = false;

    public static ReportSwitch getInstance() {
        if (instance == null) {
            synchronized (ReportSwitch.class) {
                if (instance == null) {
                    instance = new ReportSwitch();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Set only through AdSdkInitializer.setAdmobListenerEnabled.
     */
    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
