#!/usr/bin/env python3
"""Writes src/main/AndroidManifest.xml: the components of ../shared/components.txt whose class is
compiled (in a build's classes folder, target/classes unless given), the start's launcher aliases,
the FileProviders and the permissions that the code uses. Usage: python3 tools/gen_manifest.py"""
import os, re, sys
root = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
classes = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, 'target', 'classes')
def built(c): return os.path.exists(os.path.join(classes, *c.split('.')) + '.class')
comps = []
for line in open(os.path.join(root, '..', 'shared', 'components.txt')):
    m = re.match(r'(activity|service|receiver)\s+([\w.$]+)', line)
    if m: comps.append((m.group(1), m.group(2), line))
# activities that the code starts and components.txt does not list (the tree lacked their classes)
for c in ['ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity',
          'ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity',
          'ae.quavivik.smiles.notifications.NotificationDetailsActivity',
          'ae.quavivik.smiles.devices.sharing_policy.DataSharingPolicyActivity',
          'com.ixtatro.shoppercore.ui.activity.MainActivity']:
    comps.append(('activity', c, 'activity ' + c))
PERMS = ["INTERNET", "ACCESS_NETWORK_STATE", "ACCESS_WIFI_STATE", "ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION",
         "READ_PHONE_STATE", "CAMERA", "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE", "READ_CONTACTS",
         "POST_NOTIFICATIONS", "SCHEDULE_EXACT_ALARM", "VIBRATE", "RECEIVE_BOOT_COMPLETED", "WAKE_LOCK"]
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- Components are declared as their classes come into the build (tools/left-out.txt). -->',
       '<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
       '    package="ae.quavivik.smiles">', '',
       '    <uses-sdk android:minSdkVersion="24" android:targetSdkVersion="34" />', '']
out += ['    <uses-permission android:name="android.permission.%s" />' % p for p in PERMS]
app = ' android:name=".control.AppControl"' if built('ae.quavivik.smiles.control.AppControl') else ''
out += ['', '    <application%s' % app, '        android:allowBackup="false"', '        android:label="@string/app_name"',
        '        android:theme="@style/AppTheme">']
# AppControl starts the Facebook SDK (AnalyticsModule's AppEventsLogger needs it) when an app id is
# named; this one is a placeholder, not the product's, and the SDK logs no events by itself.
out += ['        <meta-data android:name="com.facebook.sdk.ApplicationId" android:value="fbstandin" />',
        '        <meta-data android:name="com.facebook.sdk.ClientToken" android:value="standin" />',
        '        <meta-data android:name="com.facebook.sdk.AutoLogAppEventsEnabled" android:value="false" />',
        '        <meta-data android:name="com.facebook.sdk.AdvertiserIDCollectionEnabled" android:value="false" />']
# what play-services-basement's own manifest adds (its AAR manifests are not merged here)
out += ['        <meta-data android:name="com.google.android.gms.version" android:value="@integer/google_play_services_version" />']
# what the Firebase AARs' manifests add: the registrars of their components
out += ['        <service android:name="com.google.firebase.components.ComponentDiscoveryService" android:directBootAware="true" android:exported="false">']
for r in ('crashlytics.CrashlyticsRegistrar', 'sessions.FirebaseSessionsRegistrar', 'installations.FirebaseInstallationsRegistrar',
          'datatransport.TransportRegistrar', 'ktx.FirebaseCommonKtxRegistrar', 'analytics.connector.internal.AnalyticsConnectorRegistrar'):
    out.append('            <meta-data android:name="com.google.firebase.components:com.google.firebase.%s" android:value="com.google.firebase.components.ComponentRegistrar" />' % r)
out += ['        </service>']
for kind, c, line in comps:
    if not built(c): continue
    name = c[len('ae.quavivik.smiles'):] if c.startswith('ae.quavivik.smiles.') else c
    if kind == 'activity':
        out.append('        <activity android:name="%s" android:exported="false" />' % name)
    elif kind == 'service':
        extra = ''
        if 'JobService' in line: extra = ' android:permission="android.permission.BIND_JOB_SERVICE"'
        if 'FirebaseMessagingService' in line:
            out += ['        <service android:name="%s" android:exported="false">' % name,
                    '            <intent-filter><action android:name="com.google.firebase.MESSAGING_EVENT" /></intent-filter>',
                    '        </service>']
        else:
            out.append('        <service android:name="%s" android:exported="false"%s />' % (name, extra))
    else:
        out.append('        <receiver android:name="%s" android:exported="false" />' % name)
# written since components.txt was made: AlarmReceiver enables it while notifications are scheduled
if built('ae.quavivik.smiles.control.scheduler.BootReceiver'):
    out += ['        <receiver android:name=".control.scheduler.BootReceiver" android:enabled="false" android:exported="false">',
            '            <intent-filter><action android:name="android.intent.action.BOOT_COMPLETED" /></intent-filter>',
            '        </receiver>']
# the install referrer broadcast that the store sends once the app is installed
if built('ae.quavivik.smiles.control.receivers.InstallReceiver'):
    out += ['        <receiver android:name=".control.receivers.InstallReceiver" android:exported="true">',
            '            <intent-filter><action android:name="com.android.vending.INSTALL_REFERRER" /></intent-filter>',
            '        </receiver>']
splash = 'ae.quavivik.smiles.kt.presentation.splash.SplashActivity'
if built(splash):
    for alias, enabled in (('SplashActivityDefault', 'true'), ('SplashActivityChristmas', 'false'), ('SplashActivityNationalDay', 'false')):
        out += ['        <activity-alias android:name=".%s" android:targetActivity=".kt.presentation.splash.SplashActivity"' % alias,
                '            android:enabled="%s" android:exported="true">' % enabled,
                '            <intent-filter>', '                <action android:name="android.intent.action.MAIN" />',
                '                <category android:name="android.intent.category.LAUNCHER" />', '            </intent-filter>',
                '            <intent-filter>', '                <action android:name="android.intent.action.VIEW" />',
                '                <category android:name="android.intent.category.DEFAULT" />',
                '                <category android:name="android.intent.category.BROWSABLE" />',
                '                <data android:scheme="smiles" />', '            </intent-filter>', '        </activity-alias>']
for auth in ('ae.quavivik.smiles.provider', 'com.el_grocer.shopper.fileprovider'):
    out += ['        <provider android:name="androidx.core.content.FileProvider" android:authorities="%s"' % auth,
            '            android:exported="false" android:grantUriPermissions="true">',
            '            <meta-data android:name="android.support.FILE_PROVIDER_PATHS" android:resource="@xml/file_paths" />',
            '        </provider>']
out += ['    </application>', '</manifest>', '']
open(os.path.join(root, 'src/main/AndroidManifest.xml'), 'w').write('\n'.join(out))
print('manifest:', sum(1 for l in out if '<activity ' in l), 'activities')
