// Stand-in for the cloud save service: keeps the last balance pushed instead of uploading it.
package h5;

public class CloudSync {
    public static CloudSync instance;
    /** The last balance pushed. */
    public long money;

    public CloudSync() {
        instance = this;
    }

    public void pushMoney(long money) {
        this.money = money;
    }
}
