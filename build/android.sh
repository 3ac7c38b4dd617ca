#!/bin/bash
# Unpacks the AARs onto the class path and runs aapt: R classes and the resource package for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
REPO=${1:-$HOME/.m2/repository}
T=target
if [ ! -f $T/aar/.unpacked ]; then
  for dir in aar aar-test; do
    out=$T/classes; [ $dir = aar-test ] && out=$T/test-classes
    mkdir -p $out
    find $T/$dir -name '*.aar' 2>/dev/null | while read -r f; do
      d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      case "$f" in */vlayout-*)  # built on the old support library: pointed at AndroidX, as the jetifier did
        asm=$(for a in asm asm-commons; do find "$REPO/org/ow2/asm/$a" -name "$a-9*.jar" | sort -V | tail -1; done | tr '\n' ':')
        java -cp "$asm" build/Jetify.java "$d/classes.jar" "$d/jetified.jar" 2>/dev/null && mv "$d/jetified.jar" "$d/classes.jar";;
      esac
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e 's#<attr format="[^"]*" (name="android:)#<attr $1#g; s#(<attr name="android:[^"]*") format="[^"]*"#$1#g' {} +
      fi
    done
  done
  # every id the AARs mention, declared once (some layouts use @id/x before @+id/x)
  mkdir -p $T/ids/values
  { echo '<resources>'; grep -rhoE '@\+?id/[A-Za-z0-9_]+' $T/aar --include='*.xml' | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'; echo '</resources>'; } > $T/ids/values/ids.xml
  touch $T/aar/.unpacked
fi
res=(); pkgs=()
for d in $(find $T/aar -name AndroidManifest.xml -printf '%h\n' | sort); do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -ac "${p//.//}/R\\$" || true)" != 0 ]; then pkgs+=("$p"); fi
done
mkdir -p $T/generated-sources/r
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -S $T/ids $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
