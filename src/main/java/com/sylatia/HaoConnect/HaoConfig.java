/*
 * Static client settings: a fixed platform tag, a version string shared by the whole process that
 * any caller may replace, and API host selection.
 */
package com.sylatia.HaoConnect;

public class HaoConfig {

    private static String clientVersion = "1.0";

    public static String getClientInfo() {
        return "android";
    }

    public static String getClientVersion(){
        return clientVersion;
    }

    public static void setClientVersion(String version){
        clientVersion = version;
    }

    public static String getSecretHax(){
        return "secret=YOUR_API_SECRET";
    }

    /**
     * test环境
     *      api-test.example
     * 生产环境
     *      api-prod.example
     *  @return
     */
    public static String getApiHost(){
        String url = HaoConnect.getString("url");
        // Calling equals on the literal sends a null url to the production branch; only the exact
        // string "test" selects the test host.
        if("test".equals(url)){
            return "api-test.example";
        }else{
            return "api-prod.example";
        }

    }
}
