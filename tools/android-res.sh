#!/usr/bin/env bash
# Android resources and AAR classes for a plain-Maven build (run by exec-maven-plugin in generate-sources).
#   1. unpack every AAR that maven-dependency-plugin copied to target/aar (main) and target/aar-test (test):
#        main: classes.jar (+ libs/*.jar) -> target/classes  (first entry of the compile and test class paths)
#        test: classes.jar (+ libs/*.jar) -> target/aar-test-classes (surefire additionalClasspathElements)
#   2. rewrite the AARs' res so that Debian's aapt (v1, 10.0.0) accepts what AGP/aapt2 wrote (see normalize)
#   3. aapt package: app res + every AAR res -> target/resources.ap_ (read by Robolectric) and
#      R.java for the app package and for the package of every AAR that has resources
#   4. javac the R.java files once into target/classes, so that kotlinc and javac do not re-read them
#   5. target/app-src: src/main/java less the files and folders that left-out.txt names (they don't compile yet)
# Needs: aapt and android-framework-res (apt-get install -y aapt android-framework-res), a JDK (jar, javac), GNU sed.
set -euo pipefail
basedir=$1
out=$2
main=$basedir/src/main
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
framework_api=${ANDROID_FRAMEWORK_API:-29}   # res dirs qualified -vNN with NN > this are dropped
apk=$out/resources.ap_
gen=$out/generated-sources/r
work=$out/aar-x

# 5. the sources to compile (always refreshed; globs allowed, one path a line, # starts a comment)
rm -rf "$out/app-src"
mkdir -p "$out/app-src"
cp -r "$main/java/." "$out/app-src/"
while read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [[ -z $line ]] && continue
  (cd "$out/app-src" && rm -rf -- $line)
done < "${LEFT_OUT:-$basedir/left-out.txt}"
# pending/: a placeholder stands in for a left-out class that included files name, only while it is left out
if [[ -d $basedir/pending ]]; then
  (cd "$basedir/pending" && find . -type f) | while read -r f; do
    base=${f%.*}
    if ! compgen -G "$out/app-src/$base.*" >/dev/null; then
      mkdir -p "$(dirname "$out/app-src/$f")"; cp "$basedir/pending/$f" "$out/app-src/$f"
    fi
  done
fi

# Up to date? (everything that goes into resources.ap_ is older than it)
app_pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$main/AndroidManifest.xml" | head -1)
if [[ -f $apk && -d $gen && -d $out/aar-test-classes && -f $out/classes/${app_pkg//.//}/R.class ]] &&
   [[ -z $(find "$main/res" "$main/AndroidManifest.xml" "$main/assets" "$out/aar" "$out/aar-test" "$0" \
               -newer "$apk" -print -quit 2>/dev/null) ]]; then
  exit 0  # up to date
fi

command -v aapt >/dev/null || { echo "android-res: aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[[ -f $framework ]] || { echo "android-res: $framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$work" "$gen" "$out/aar-test-classes" "$apk"
mkdir -p "$work" "$gen" "$out/classes" "$out/aar-test-classes"

unpack_classes() {  # $1 = unpacked AAR dir, $2 = destination dir
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [[ -f $j ]] && (cd "$2" && jar xf "$j")
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

normalize() {  # $1 = res dir of one AAR; every rewrite keeps the meaning
  local d sub n
  for d in "$1"/*/; do
    sub=$(basename "$d")
    # -v30+ dirs use framework names that API 29's framework-res lacks (material 1.6.0: values-v31 and
    # color-v31 = Material 3 dynamic colours, @android:color/system_*); the unqualified values stay.
    if [[ $sub =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] > framework_api )); then
      rm -rf "$d"; continue
    fi
    if [[ $sub == values* ]]; then
      # <id name="x"/> (aapt2 syntax)            -> <item type="id" name="x"/>
      # <attr format="float" name="android:alpha"/> inside a declare-styleable: aapt1 reads a redefinition
      # <dimen name="x">30%</dimen> (aapt2 stores a fraction) -> <item type="dimen" format="fraction">
      sed -i -E \
        -e 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        "$d"*.xml
    else
      # aapt1 fails on a forward reference to an id declared later ("@id/x" before "@+id/x")
      find "$d" -name '*.xml' -exec sed -i -E 's#"@id/([A-Za-z0-9_.]+")#"@+id/\1#g' {} +
    fi
  done
}

res_args=()
packages=()
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d=$work/$name
  mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  unpack_classes "$d" "$out/classes"
  if [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]]; then
    normalize "$d/res"
    res_args+=(-S "$d/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$out"/aar-test/*.aar; do
  [[ -e $aar ]] || continue
  d=$work/test-$(basename "$aar" .aar)
  mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  unpack_classes "$d" "$out/aar-test-classes"
done

assets=()
[[ -d $main/assets ]] && assets=(-A "$main/assets")
# the app's own libraries whose R the code imports
packages+=(com.velvera.withdrawfunds com.fenrinix.data)
extra=$(IFS=:; echo "${packages[*]}")

# The first -S wins (app over libraries); --auto-add-overlay lets later dirs add new names.
# --extra-packages: one R.java per library package, so library code finds its own R ids at run time.

aapt package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$main/res" "${res_args[@]}" \
  "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$apk"
find "$gen" -name R.java > "$work/r-sources.txt"
javac --release 17 -nowarn -encoding UTF-8 -d "$out/classes" @"$work/r-sources.txt"
