package com.sylatia.HaoConnect;

public final class R {
    
    public R(){
    	
    }
    public static final class string {

        public static final int app_name = 0x7f050020;
    }
}
