#!/usr/bin/env bash
# Builds what the Android Gradle plugin would: unpacks the AARs' classes onto the class path,
# compiles the app's and the libraries' resources with Debian's aapt into R classes, and tells
# Robolectric where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-x $T/res-libs $T/generated-sources/r $T/test-classes/com/android/tools

# 1. classes of every AAR onto the class path
stamp=$T/aar-x/.done
# the stamp lists the AARs: an added one keeps its old time when copied, so it is found by name
if [ ! -f $stamp ] || [ "$(ls $T/aar)" != "$(cat $stamp)" ] || [ -n "$(find $T/aar -newer $stamp -name '*.aar' 2>/dev/null)" ]; then
  rm -rf $T/aar-x/* $T/res-libs/* $T/res-libs/.fixed
  for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    d=$T/aar-x/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
    # aapt 1 reads an older resource syntax: rewrite the library's copy
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$T/res-libs/$name"
    fi
  done
  ls $T/aar > $stamp
fi

fix_res() {
  local dir=$1
  find "$dir" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g' \
    -e 's#"@id/#"@+id/#g'
  find "$dir" -path '*values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
    's#(<declare-styleable.*?</declare-styleable>)#my $b=$1; $b=~s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; $b=~s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g; $b#gse'
}

# 2. resources
rm -rf $T/res-app && cp -r src/main/res $T/res-app && fix_res $T/res-app
if [ ! -f $T/res-libs/.fixed ]; then fix_res $T/res-libs; touch $T/res-libs/.fixed; fi
args=(-S $T/res-app)
for r in $T/res-libs/*/; do args+=(-S "$r"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${args[@]}" "${assets[@]}" -I $FRAMEWORK -J $T/generated-sources/r \
  --output-text-symbols $T -F $T/resources.ap_

# 3. an R class for each library package and for the push SDK, with the app's ids
write_r() { # package R.txt
  local pkg=$1 txt=$2 out=$T/generated-sources/r/${1//.//}/R.java
  [ -f "$out" ] && return 0
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR==NR { key=$2" "$3; $1=$1; line[key]=$0; next }
    { key=$2" "$3; if (key in line && !(key in seen)) { seen[key]=1; split(line[key], f, " ");
        v=""; for (i=4;i<=length(f);i++) v=v (i>4?" ":"") f[i];
        types[$2]=types[$2] sprintf("    public static %s %s = %s;\n", (f[1]=="int[]"?"int[]":"int"), $3, v) } }
    END { printf "package %s;\npublic final class R {\n", pkg;
          for (t in types) printf "  public static final class %s {\n%s  }\n", t, types[t]; print "}" }
  ' $T/R.txt "$txt" > "$out"
}
for d in $T/aar-x/*/; do
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && write_r "$pkg" "$d/R.txt"
  fi
done
write_r com.pritanor.android $T/R.txt

# 4. where Robolectric finds the manifest and the resources
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.syrira.apps
PROPS
