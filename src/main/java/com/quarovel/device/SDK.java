/*
 * Declares a device SDK API whose concrete class, SdkImpl, is loaded at runtime with a
 * DexClassLoader. It first uses the APK of an installed system package, then falls back to an APK
 * at a fixed system-image path. The loaded instance is kept in a static field guarded by mInstLock
 * and returned by getInstance. getInstance initializes lazily from the current Application found
 * by reflection, or a caller can run init(Context) first.
 */
package com.quarovel.device;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.lang.reflect.Method;

import dalvik.system.DexClassLoader;

public abstract class SDK {
	private static final String TAG = "PosinSDK";
	private static final String POSIN_INST_PKG = "com.quarovel.device";
	private static final String POSIN_EXT_PKG = "/system/etc/posin/posindevice.apk";
	private static final String SDK_IMPL_CLASS = "com.quarovel.device.SdkImpl";
	/**
	 * Set only after a successful load. Failed loads leave it null, so a later call tries again.
	 */
	private static SDK mInstance = null;
	private static Object mInstLock = new Object();
	
	/**
	 * Called only from getInstance, which already holds mInstLock, so it takes no lock of its own.
	 */
	private static void init() throws Throwable {

		if (mInstance != null)
			return;

		Log.d(TAG, "init()");
		Context context;

		// obtain the application context through the hidden ActivityThread API
		Class<?> activityThreadClass = Class
				.forName("android.app.ActivityThread");
		Method method = activityThreadClass.getMethod(
				"currentApplication");
		Application currentApplication = (Application) method.invoke(null);
		context = currentApplication.getApplicationContext();
		
		// Passed as DexClassLoader's optimizedDirectory, a parameter that Android ignores from API
		// 26.
		String optimizedDirectory = context.getApplicationInfo().dataDir;
		
		Context remoteContext = null;
		ApplicationInfo appInfo = null;
		String sdkImplApkPath = null;
		DexClassLoader cl = null;
		
		try {
			// Throws NameNotFoundException when the package is not installed. The catch below
			// turns that into the fallback path.
			remoteContext = context.createPackageContext(POSIN_INST_PKG, Context.CONTEXT_INCLUDE_CODE|Context.CONTEXT_IGNORE_SECURITY);
			appInfo = remoteContext.getApplicationInfo();
			// A non-system install raises SecurityException. Being an Exception, it is caught
			// below and also leads to the fallback APK.
			if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
				throw new SecurityException(POSIN_INST_PKG + " is not a system package");
			sdkImplApkPath = appInfo.sourceDir;
		
			// The parent is SDK's own loader, so SdkImpl links against this same SDK class and the
			// cast below succeeds.
			cl = new DexClassLoader(sdkImplApkPath, optimizedDirectory, null, SDK.class.getClassLoader());
			Class<?> clazz = cl.loadClass(SDK_IMPL_CLASS);
			// Requires SdkImpl to have an accessible no-argument constructor.
			mInstance = (SDK) clazz.newInstance();
			return;
		} catch (Exception e) {
			// fall back to the implementation shipped in the system image
			try {
				cl = new DexClassLoader(POSIN_EXT_PKG, optimizedDirectory, null, SDK.class.getClassLoader());
				Class<?> clazz = cl.loadClass(SDK_IMPL_CLASS);
				mInstance = (SDK) clazz.newInstance();
				return;
			} catch (Exception ex2) {
				// Both causes are printed before failing, because the thrown RuntimeException
				// carries neither.
				e.printStackTrace();
				ex2.printStackTrace();
				throw new RuntimeException("failed to load com.quarovel.device");
			}
		}
	}
	
	/**
	 * Same loading steps as the private init, but uses the supplied context and takes mInstLock
	 * itself.
	 */
	public static void init(Context context) throws Throwable {
		Context remoteContext = null;
		ApplicationInfo appInfo = null;
		String sdkImplApkPath = null;
		DexClassLoader cl = null;
		
		synchronized (mInstLock) {
			
			if (mInstance != null)
				return;

			Log.d(TAG, "init()");
			
			String optimizedDirectory = context.getApplicationInfo().dataDir;
			
			try {
				remoteContext = context.createPackageContext(POSIN_INST_PKG, Context.CONTEXT_INCLUDE_CODE|Context.CONTEXT_IGNORE_SECURITY);
				appInfo = remoteContext.getApplicationInfo();
				if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
					throw new SecurityException(POSIN_INST_PKG + " is not a system package");
				sdkImplApkPath = appInfo.sourceDir;
			
				cl = new DexClassLoader(sdkImplApkPath, optimizedDirectory, null, SDK.class.getClassLoader());
				Class<?> clazz = cl.loadClass(SDK_IMPL_CLASS);
				mInstance = (SDK) clazz.newInstance();
				return;
			} catch (Exception e) {
				// fall back to the implementation shipped in the system image
				try {
					cl = new DexClassLoader(POSIN_EXT_PKG, optimizedDirectory, null, SDK.class.getClassLoader());
					Class<?> clazz = cl.loadClass(SDK_IMPL_CLASS);
					mInstance = (SDK) clazz.newInstance();
					return;
				} catch (Exception ex2) {
					e.printStackTrace();
					ex2.printStackTrace();
					throw new RuntimeException("failed to load com.quarovel.device");
				}
			}
		}
	}

	/**
	 * Holds both the class monitor and mInstLock, so the load runs at most once at a time and
	 * callers see the finished instance.
	 */
	public synchronized static SDK getInstance() throws Throwable {
		synchronized (mInstLock) {
			if (mInstance == null)
				init();
			return mInstance;
		}
	}
	
	/**
	 * Get the version string.
	 * 
	 * @return version string.
	 */
	public abstract String getVersion();
	
	/**
	 * Turn off the device.
	 */
	public abstract void powerOff() throws Throwable;
	
	/**
	 * Get a property string.
	 * @param property property name.
	 * @return property value.
	 */
	public abstract String getProperty(String property) throws Throwable;
	

	public abstract Object newInstance(String name) throws Throwable;
}
