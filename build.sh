#!/bin/sh -e
mvn -q test-compile
m=~/.m2/repository
cp -rT src/main/res target/res
# public.xml: R.java's ids; aapt wants each id declared too
awk 'BEGIN{print "<resources>"} /class/{t=$5} /int/{sub(";","");print "<public type=\""t"\" name=\""$4"\" id=\""$6"\"/>"; if(t=="id")print "<item type=\"id\" name=\""$4"\"/>"} END{print "</resources>"}' src/main/java/com/ralnerex/science16131/R.java >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F target/resources.ap_
# Robolectric needs androidx.test:monitor's classes, left in its AAR
(cd target/test-classes && jar xf $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar && jar xf classes.jar && rm classes.jar)
mvn -q surefire:test
