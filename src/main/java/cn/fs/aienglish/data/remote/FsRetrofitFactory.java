/*
 * Builds the two Retrofit services, one for the main backend and one for speech evaluation, and
 * keeps them for the life of the process. Both share a logging interceptor, a Gson that writes
 * dates as epoch milliseconds, and a DNS hook that asks HttpDNS first and falls back to system
 * DNS. Only the main backend client adds the user agent header and a disk cache. The static
 * instance is built when the class loads.
 */
package cn.fs.aienglish.data.remote;

import android.os.Build;
import android.text.TextUtils;

import cn.fs.aienglish.FsApplication;
import cn.fs.aienglish.utils.log.FsLog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.tencent.msdk.dns.MSDKDnsResolver;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FsRetrofitFactory {

    /**
     * Any failure or empty HttpDNS answer drops to Dns.SYSTEM, so only a system lookup failure
     * reaches the caller.
     */
    public Dns HTTP_DNS = new Dns() {
        @Override public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            if (hostname == null) throw new UnknownHostException("hostname == null");
            try {

                // A local list, so lookups running at once on other threads keep their own answers.
                Vector<String> vector = WGGetHostByName(hostname);
                if (vector == null || vector.size() == 0) {
                    return Dns.SYSTEM.lookup(hostname);
                }
                // Only the first address is used; getAllByName on an IP literal returns just that
                // one address.
                return Arrays.asList(InetAddress.getAllByName(vector.firstElement()));
            } catch (IOException e) {
                e.printStackTrace();
                return Dns.SYSTEM.lookup(hostname);
            } catch (Exception e) {
                e.printStackTrace();
                return Dns.SYSTEM.lookup(hostname);
            }
        }
    };

    /**
     * The system property, when set, overrides the default base URL; getFsApiBaseUrl returns the
     * same value.
     */
    private String BASE_URL = System.getProperty("fs.api.url", "https://api.lessons.example");
    private FsApi mFsApi;
    private HivoiceApi mHivoiceApi;

    /**
     * The eager static field is normally already set, so this usually returns the instance built
     * at class load.
     */
    public static FsRetrofitFactory getInstance() {
        if (ourInstance == null) {
            ourInstance = new FsRetrofitFactory();
        }
        return ourInstance;

    }

    public FsRetrofitFactory() {
        //init UserAgentInterceptor
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(getUserAgent());
        //init HttpLoggingInterceptor
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        File baseDir = FsApplication.getContext().getExternalCacheDir();
        // The cache is 60 * 1024 * 1024 = 62,914,560 bytes, in an okhttp folder under the external
        // cache directory.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
            .addInterceptor(userAgentInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .cache(new Cache(new File(baseDir, "okhttp"), 60 * 1024 * 1024))
            .dns(HTTP_DNS)
            .build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // With these adapters a Date(1000) is written as 1000 and read back as the same instant.
        gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer()).setDateFormat(DateFormat.LONG);
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
        final Gson gson = gsonBuilder.create();

        mFsApi = new Retrofit.Builder().baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(okHttpClient)
            .build()
            .create(FsApi.class);

        // This client gets neither the user agent nor the cache, so evaluation requests carry
        // OkHttp's default agent.
        OkHttpClient hivoiceOkHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .dns(HTTP_DNS)
            .build();

        mHivoiceApi = new Retrofit.Builder().baseUrl(System.getProperty("fs.hivoice.url", "http://edu.hivoice.cn:8085"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(hivoiceOkHttpClient)
            .build()
            .create(HivoiceApi.class);
    }

    public class DateSerializer implements JsonSerializer<Date> {
        @Override public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getTime());
        }
    }

    public class DateDeserializer implements JsonDeserializer<Date> {
        @Override public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
            // Expects a numeric JSON value; an object, array or non-numeric string makes this
            // throw.
            return new Date(json.getAsJsonPrimitive().getAsLong());
        }
    }

    public FsApi getFsApi() {
        return mFsApi;
    }

    public String getFsApiBaseUrl() {
        FsLog.d("getFsApiBaseUrl:{}", BASE_URL);
        return BASE_URL;
    }

    public HivoiceApi getHivoiceApi() {
        return mHivoiceApi;
    }

    public String getUserAgent() {
        // Values are filled in the order of the placeholders; vCode is the only integer, matching
        // %d.
        final String format = "prod:%s, os:Android, osVer:%s, mobile:%s, mobileBrand:%s, vName:%s, vCode:%d, channel:%s, env:%s";
        int versionCode = 21;
        String brand = "";
        if (!TextUtils.isEmpty(Build.BRAND)) {
            // The class keeps only ASCII letters, digits and '('; for example "my-brand 2" becomes
            // "mybrand2".
            brand = Build.BRAND.replaceAll("[^(a-zA-Z0-9]", "");
        }
        return String.format(format, "stu_cli", Build.VERSION.RELEASE, Build.MODEL, brand, "0.1.2", versionCode,
            "yingyongbao", "RE");
    }

    // 通过 HttpDNS 解析域名，多个 IP 以 ";" 分隔
    private Vector<String> WGGetHostByName(String domain) {
        // The resolver gives one string of addresses; null or empty yields an empty vector, never
        // null.
        String domainIp = MSDKDnsResolver.getInstance().getAddrByName(domain);
        Vector<String> vector = new Vector<>();
        if (!TextUtils.isEmpty(domainIp)) {
            if (domainIp.contains(";")) {
                String[] ips = domainIp.split(";");
                for (int i = 0; i < ips.length; i++) {
                    vector.add(ips[i]);
                }
            } else {
                vector.add(domainIp);
            }
        }
        return vector;
    }

    /**
     * Building this at class load runs the constructor, so the application context must exist
     * before the class is first touched.
     */
    private static FsRetrofitFactory ourInstance = new FsRetrofitFactory();

}
