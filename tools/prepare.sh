#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Unpacks the AARs that maven-dependency-plugin
# copied, links the app's and the AARs' resources with aapt2, writes the R classes, copies the
# sources that are in the build and points Robolectric at the manifest and the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-res $T/stamps $T/src-build

# 1. Sources: everything under src/main/java but the files listed in tools/excluded-sources.txt.
rm -rf $T/src-build/main $T/src-build/r
mkdir -p $T/src-build/r
cp -r src/main/java $T/src-build/main
grep -v '^\s*\(#\|$\)' tools/excluded-sources.txt | while read -r f; do rm -f "$T/src-build/main/$f"; done

# 2. Classes of each AAR: main-scope ones into target/classes, test-only ones into target/test-classes.
for aar in $T/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  if [ -f "$T/aars/main/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  stamp=$T/stamps/$name
  [ "$stamp" -nt "$aar" ] && continue
  tmp=$T/aar-res/$name; rm -rf "$tmp"; mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    aapt2 compile --dir "$tmp/res" -o "$tmp/res.flata"
  fi
  touch "$stamp"
done

# 3. A small "android" package that declares android:attr/lStar (API 31), which androidx.core
#    uses and the API 29 framework-res.apk lacks.
if [ ! -f $T/lstar/lstar.apk ]; then
  mkdir -p $T/lstar/res/values
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/lstar/AndroidManifest.xml
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
    > $T/lstar/res/values/attrs.xml
  aapt2 compile --dir $T/lstar/res -o $T/lstar/res.flata
  aapt2 link -x --manifest $T/lstar/AndroidManifest.xml \
    -o $T/lstar/lstar.apk $T/lstar/res.flata
fi

# 4. One link of all resources: the AARs as overlays, the app's last.
rm -f $T/app-res.flata
aapt2 compile --dir src/main/res -o $T/app-res.flata
overlays=()
for f in $T/aar-res/*/res.flata; do overlays+=(-R "$f"); done
aapt2 link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml \
  -I $FRAMEWORK -I $T/lstar/lstar.apk --auto-add-overlay "${overlays[@]}" -R $T/app-res.flata \
  --stable-ids tools/stable-ids.txt --java $T/src-build/r --output-text-symbols $T/R.txt

# 5. The AARs' own R classes, with the ids of this link.
python3 tools/library_r.py $T/R.txt $T/aar-res $T/src-build/r

# 6. Robolectric finds the manifest and the linked resources through this file.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.garnolio.mabanyEdris
PROPS
