#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, right after maven-dependency-plugin:build-classpath
# wrote the paths of all (transitive) .aar dependencies to target/aar-files.txt. It
#  0. jetifies (android.support.* -> androidx.*) AARs outside androidx/material that still refer
#     to the old support library, with jetifier-processor (scripts/Jetify.java),
#  1. unzips each AAR once to target/aar/<name>/ and patches its res/ for aapt (v1),
#  2. puts each AAR's classes.jar (+ libs/*.jar) into target/classes, which is on the
#     compile (javac + kotlinc) and test classpaths,
#  3. runs Debian's aapt over app res + all AAR res -> target/generated-sources/r/<app>/R.java,
#     target/R.txt and target/resources.ap_ (binary manifest + resources.arsc + res/ + assets/),
#  4. writes a slim R.java for every AAR package from its R.txt (scripts/lib-r.pl).
# Set ANDROID_RES_VERBOSE=1 to see the aapt command line.
set -euo pipefail
BASEDIR=${1:?basedir}
BUILD=${2:?build dir}
JETIFIER_CP=${3:-}   # exec-maven-plugin <classpath/>: jetifier-processor + its deps (+ project jars)
AAR_DIR=$BUILD/aar
GEN=$BUILD/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
VERBOSE=${ANDROID_RES_VERBOSE:-0}

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# target/classes is rebuilt from the AARs' classes.jar on every run: no stale classes of an older AAR
# version, and none of the app's own classes from the previous build. kapt sees target/classes
# (pom: kapt <output> is elsewhere), and Dagger does not regenerate a Foo_Factory that it finds
# already compiled there, so a stale one would break DaggerAppComponent on a rebuild without clean.
rm -rf "$BUILD/classes"
mkdir -p "$BUILD/classes" "$AAR_DIR"
# AARs are unpacked + patched once; again when this script or a patch script changes
PATCH_ID=$(cat "$0" "$BASEDIR"/scripts/*.pl "$BASEDIR"/scripts/*.java | md5sum | cut -c1-12)
# public android:attr names that this framework-res.apk (API 29) defines
FW_ATTRS=$BUILD/framework-attrs.txt
if [ ! -s "$FW_ATTRS" ]; then
  aapt dump resources "$FRAMEWORK" | perl -ne 'print "$1\n" if /spec resource 0x0101\S+ android:attr\/([^:]+):/' | sort -u > "$FW_ATTRS"
fi
shopt -s nullglob
IFS=: read -r -a aars < <(cat "$BUILD/aar-files.txt"; echo)

aar_dir() {  # .../<artifactId>/<version>/<artifactId>-<version>.aar -> target/aar/<artifactId>-<version>-<hash of path>
  printf %s "$AAR_DIR/$(basename "$1" .aar)-$(printf %s "$1" | md5sum | cut -c1-8)"
}
# 0. jetifier: an AAR (not androidx/material themselves) whose classes or res/manifest still name
#    android.support.* is rewritten to <dir>.jetified.aar before it is unzipped. One JVM for all.
needs_jetify() {
  case "$1" in */androidx/*|*/com/google/android/material/*) return 1 ;; esac
  local tmp; tmp=$(mktemp)
  unzip -p "$1" classes.jar > "$tmp" 2>/dev/null || true
  # (unzip || true: grep -q exits at the first hit, and pipefail would count unzip's SIGPIPE)
  if { [ -s "$tmp" ] && { unzip -p "$tmp" || true; } | grep -aq 'android/support/'; } ||
     { unzip -p "$1" AndroidManifest.xml 'res/*' 2>/dev/null || true; } | grep -aq 'android\.support\.'; then
    rm -f "$tmp"; return 0
  fi
  rm -f "$tmp"; return 1
}
jetify_pairs=()
for f in "${aars[@]}"; do
  [ -f "$f" ] || continue
  d=$(aar_dir "$f")
  [ "$(cat "$d/.unpacked" 2>/dev/null)" = "$PATCH_ID" ] && continue
  rm -f "$d.jetified.aar"
  needs_jetify "$f" && jetify_pairs+=("$f" "$d.jetified.aar")
done
if [ ${#jetify_pairs[@]} -gt 0 ]; then
  [ -n "$JETIFIER_CP" ] || { echo "jetifier classpath missing (3rd argument)" >&2; exit 1; }
  [ "$VERBOSE" = 1 ] && printf 'jetify: %s\n' "${jetify_pairs[@]}" >&2
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$JETIFIER_CP" "$BASEDIR/scripts/Jetify.java" "${jetify_pairs[@]}"
fi

res_args=()   # -S dirs of the AARs
lib_r=()      # <package>=<R.txt> of AARs that ship an R.txt
pkgs=()       # packages of AARs without R.txt: aapt --extra-packages writes a full R for them
for f in "${aars[@]}"; do
  [ -f "$f" ] || continue
  d=$(aar_dir "$f")
  if [ "$(cat "$d/.unpacked" 2>/dev/null)" != "$PATCH_ID" ]; then
    src=$f
    [ -f "$d.jetified.aar" ] && src=$d.jetified.aar
    rm -rf "$d" && unzip -qo "$src" -d "$d"
    if [ -d "$d/res" ]; then
      # AAR res are written for aapt2; make them digestible for aapt (v1):
      #  <id name="x"/>                               -> <item type="id" name="x"/>
      #  <attr format=".." name="android:x"/> (in declare-styleable) -> <attr name="android:x"/>
      find "$d/res" -path "$d/res/values*/*.xml" -print0 | xargs -0 -r perl -0pi -e '
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
        s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
      '
      #  forward references "@id/x" (x declared later in the file with @+id) -> "@+id/x"
      find "$d/res" -name '*.xml' ! -path "$d/res/values*" -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
      #  android: attributes newer than the API-29 framework-res.apk (core >= 1.7: android:lStar):
      #  drop <attr name="android:x"/> (declare-styleable), <item name="android:x"> (styles) and
      #  android:x="..." (layouts, colors, drawables). lib-r.pl maps the library's
      #  R.styleable.Foo_android_x to the index of its app-namespace twin Foo_x.
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi "$BASEDIR/scripts/strip-unknown-android-attrs.pl" "$FW_ATTRS"
    fi
    echo "$PATCH_ID" > "$d/.unpacked"
  fi
  # keep META-INF: *.kotlin_module files let kotlinc find top-level functions of Kotlin AARs
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$BUILD/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ]; then
      if [ -f "$d/R.txt" ]; then lib_r+=("$pkg=$d/R.txt"); else pkgs+=("$pkg"); fi
    fi
  fi
done

# flexible-adapter 5.1.0's classes say class-file version 65 (Java 21) though they use nothing past
# Java 8; the build's JDK 17 loads them (tests) once they say 61
find "$BUILD/classes" -name '*.class' -print0 | xargs -0 -r perl -e 'for (@ARGV) { open my $f, "+<:raw", $_ or die "$_: $!";
  read $f, my $h, 8; if (unpack("n", substr($h, 6, 2)) > 61) { seek $f, 6, 0; print $f pack("n", 61); } close $f; }'

extra_args=()
[ ${#pkgs[@]} -gt 0 ] && extra_args=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args=(-A "$BASEDIR/src/main/assets")

rm -rf "$GEN" && mkdir -p "$GEN"
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$BASEDIR/src/main/AndroidManifest.xml"
  -S "$BASEDIR/src/main/res" "${res_args[@]}"
  "${asset_args[@]}"
  -I "$FRAMEWORK"
  "${extra_args[@]}"
  -J "$GEN"
  --output-text-symbols "$BUILD"
  -F "$BUILD/resources.ap_")
[ "$VERBOSE" = 1 ] && echo "${cmd[*]}" >&2
"${cmd[@]}"
# the app's own R also serves the packages of the first commit's library modules (repair, punch
# card, attachments): the same resources, without the AARs' attrs and styleables
grep -Ev '^int(\[\])? (attr|styleable) ' "$BUILD/R.txt" > "$BUILD/R-app.txt"
for p in com.zalviria.repair com.zalviria.modulepunchcard com.quamevik.zalviria; do lib_r+=("$p=$BUILD/R-app.txt"); done
perl "$BASEDIR/scripts/lib-r.pl" "$BUILD/R.txt" "$GEN" "${lib_r[@]}"
