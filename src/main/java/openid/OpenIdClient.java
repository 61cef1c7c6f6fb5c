/*
 * Fetches an OpenID string from a remote Binder service and identifies the caller by package name
 * and the SHA1 of its first signing certificate. The ServiceConnection stores the bound interface
 * in service and notifies lock, so a thread waiting on lock can go on once connected. getOpenId
 * then casts service to the Stub proxy and sends one blocking transaction with package name,
 * signature hash and appId. Package name and hash are worked out on the first call and cached in
 * the instance.
 */
package openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import app.binder.IRemoteService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * OpenId获取
 */
public class OpenIdClient {

    /**
     * Set only by the connection callbacks; null until connected and again after a disconnect.
     */
    public IRemoteService service = null;

    // 我们的应用包名
    public String packageName = null;
    // 我们的应用签名的SHA1
    public String signatureHash = null;

    public final Object lock = new Object();

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            IRemoteService remoteService;
            if (iBinder == null) {
                remoteService = null;
            } else {
                IInterface iin = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                // queryLocalInterface finds an implementation only in the same process; a binder
                // from another process is wrapped in the generated Proxy.
                remoteService = iin != null && iin instanceof IRemoteService ? (IRemoteService) iin : new IRemoteService.Stub.Proxy(iBinder);
            }
            // The interface is stored before notifying, so a thread woken from lock.wait sees the
            // new value; notify must run inside the synchronized block or it throws
            // IllegalMonitorStateException.
            service = remoteService;
            synchronized (lock) {
                lock.notify();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public final String getOpenId(Context context, String appId) throws RemoteException {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        // A failed lookup leaves signatureHash null, so the hash is tried again on the next call.
        if (TextUtils.isEmpty(signatureHash)) {
            String hash = null;
            Signature[] signatures = null;
            try {
                signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (null != signatures && signatures.length > 0) {
                byte[] signatureData = signatures[0].toByteArray();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        byte[] digest = messageDigest.digest(signatureData);
                        StringBuilder signatureHexStr = new StringBuilder();
                        for (byte b : digest) {
                            // OR-ing 0x100 forces three hex digits so that small bytes keep a
                            // leading zero: 0x0A gives "10a", kept as "0a"; -1 gives "1ff", kept
                            // as "ff".
                            signatureHexStr.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                        }
                        hash = signatureHexStr.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            signatureHash = hash;
        }
        // 通过Binder调用远程服务获取OpenId
        IRemoteService.Stub.Proxy proxy = (IRemoteService.Stub.Proxy) service;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openId;
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString(appId);
            // FIRST_CALL_TRANSACTION with flags 0 is a blocking call that waits for the reply.
            proxy.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the string is
            // read.
            reply.readException();
            openId = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return TextUtils.isEmpty(openId) ? "" : openId;
    }

    /**
     * INSTANCE is created when SingletonHolder is first used, and class initialization runs once
     * under the JVM's lock.
     */
    public static class SingletonHolder {
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }
}
