/*
 * Wraps one private preferences file named "gamebox" with static helpers that store and read
 * string and int values by key. Reads return defaults for missing keys, and the key check tells a
 * stored default from a missing one.
 */
package com.calnovan.cocogamebox;

import android.content.Context;
import android.content.SharedPreferences;

public class sp {
   //-------------------------------- Shared Preference Save Read-----------------------------
   public static void spAdd_string(Context context,String key,String value) {
       SharedPreferences settings = context.getSharedPreferences("gamebox", Context.MODE_PRIVATE);
       SharedPreferences.Editor editor = settings.edit();
       editor.putString(key, value);
       // apply returns before the write reaches disk.
       editor.apply();
   }
   public static void spAdd_int(Context context,String key,int value) {
       SharedPreferences settings = context.getSharedPreferences("gamebox", Context.MODE_PRIVATE);
       SharedPreferences.Editor editor = settings.edit();
       editor.putInt(key, value);
       editor.apply();
   }
   public static String spRead_string(Context context,String key){
       SharedPreferences settings = context.getSharedPreferences("gamebox", Context.MODE_PRIVATE);
       // A missing key yields an empty string.
       return settings.getString(key,"");
   }
   public static int spRead_int(Context context,String key){
       SharedPreferences settings = context.getSharedPreferences("gamebox", Context.MODE_PRIVATE);
       // A missing key yields 0, the same as a stored 0; sp_exits separates the two.
       return settings.getInt(key,0);
   }
   public static boolean sp_exits(Context context, String key){
       SharedPreferences settings = context.getSharedPreferences("gamebox", Context.MODE_PRIVATE);
       return settings.contains(key);
   }
}
