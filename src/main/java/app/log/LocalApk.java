/*
 * Mutable holder for an app id, package name, version name and version code, printable through
 * toString.
 */
package app.log;

public class LocalApk {

    public String appId;

    public String packageName;

    public String versionName;

    public long versionCode;

    public LocalApk(String appId, String packageName, String versionName, long versionCode) {
        this.appId = appId;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        // Every field is printed inside single quotes, versionCode included, e.g.
        // LocalApk{appId='a', packageName='p', versionName='1.0', versionCode='3'}.
        StringBuilder builder = new StringBuilder("LocalApk{appId='");

        builder.append(appId).append('\'').append(", packageName='");
        builder.append(packageName).append('\'').append(", versionName='");
        builder.append(versionName).append('\'').append(", versionCode='");
        builder.append(versionCode).append('\'').append('}');
        return builder.toString();
    }
}
