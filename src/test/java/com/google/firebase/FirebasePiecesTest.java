/*
 * Builds three Firebase pieces through a small ComponentRuntime instead of app start-up, and
 * checks what they produce: the heartbeat codes, the user-agent string, and the data-collection
 * flag. runtime() registers the Context, the heartbeat and user-agent components, and two
 * LibraryVersion entries. Each lookup therefore resolves its dependencies from this list alone.
 * DataCollectionConfigStorage is built directly with the context, a name and a null third
 * argument.
 */
package com.google.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.e.DefaultHeartBeatInfo;
import com.google.firebase.g.DataCollectionConfigStorage;
import com.google.firebase.h.DefaultUserAgentPublisher;
import com.google.firebase.h.LibraryVersion;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.platforminfo.UserAgentPublisher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebasePiecesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * An anonymous subclass, so any name and version pair can go into the container's
     * LibraryVersion set.
     */
    private static LibraryVersion version(final String name, final String version) {
        return new LibraryVersion() {
            @Override
            public String getLibraryName() {
                return name;
            }

            @Override
            public String getVersion() {
                return version;
            }
        };
    }

    private ComponentRuntime runtime() {
        // Runnable::run is the executor, so any work the runtime hands off runs on the test
        // thread. The empty list means no registrars are discovered, so only the components listed
        // here exist.
        return new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class),
                DefaultHeartBeatInfo.component(),
                DefaultUserAgentPublisher.component(),
                Component.intoSet(version("fire-core", "19.3.0"), LibraryVersion.class),
                Component.intoSet(version("fire-x", "1.0"), LibraryVersion.class));
    }

    @Test
    public void heartbeatIsDueOncePerKeyAndDay() {
        HeartBeatInfo heartBeat = (HeartBeatInfo) runtime().get(HeartBeatInfo.class);
        // HeartBeatInfoStorage records a key's time when it reports it due. The first call
        // therefore finds both "fire-a" and the global key due (COMBINED). The repeat finds both
        // recorded within 24 hours (NONE). "fire-b" then has only its own entry due (SDK).
        assertEquals(HeartBeatInfo.HeartBeat.COMBINED, heartBeat.getHeartBeatCode("fire-a"));
        assertEquals(HeartBeatInfo.HeartBeat.NONE, heartBeat.getHeartBeatCode("fire-a"));
        assertEquals(HeartBeatInfo.HeartBeat.SDK, heartBeat.getHeartBeatCode("fire-b"));
    }

    @Test
    public void userAgentJoinsTheVersions() {
        String userAgent = ((UserAgentPublisher) runtime().get(UserAgentPublisher.class)).getUserAgent();
        // A limit of -1 keeps empty pieces, so a leading, trailing or doubled space would push the
        // count above 2. The global registrar holds no versions here, so only the constructor's
        // join appears. The order of the pairs is not checked because they come from a set.
        List<String> parts = Arrays.asList(userAgent.split(" ", -1));
        assertEquals(2, parts.size());
        assertTrue(parts.containsAll(Arrays.asList("fire-core/19.3.0", "fire-x/1.0")));
    }

    @Test
    public void dataCollectionTakesThePreferenceThenTheManifestElseTrue() {
        // With neither a stored preference nor manifest meta-data, the flag is on.
        assertTrue(new DataCollectionConfigStorage(context, "app", null).isEnabled());

        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_data_collection_default_enabled", false);
        // Robolectric's mutable package info lets the test put the manifest flag into
        // applicationInfo.metaData. A new storage instance then reads it as false.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        assertFalse(new DataCollectionConfigStorage(context, "app", null).isEnabled());

        // The preference file name ends with the name passed to the constructor. commit writes
        // synchronously, so the next instance reads the stored true, which wins over the
        // manifest's false.
        context.getSharedPreferences("com.google.firebase.common.prefs:app", Context.MODE_PRIVATE).edit()
                .putBoolean("firebase_data_collection_default_enabled", true).commit();
        assertTrue(new DataCollectionConfigStorage(context, "app", null).isEnabled());
    }
}
