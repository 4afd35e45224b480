#!/usr/bin/env bash
# Builds what Maven can't for Android, run by the pom in the initialize phase: unpacks the AARs
# that dependency:copy put in target/aars, compiles the resources with Debian's aapt into
# target/resources.ap_ (the table Robolectric reads), and puts the AARs' classes and the
# libraries' R classes in target/classes. The app's own R.java is the committed one.
set -euo pipefail
t=target
rm -rf $t/aar $t/r
mkdir -p $t/aar $t/r $t/classes
res=()
pkgs=()
for f in $t/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then
    # This aapt reads no <id name="x"/> and knows no android:lStar.
    find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F $t/resources.ap_ -J $t/r
rm -rf $t/r/selrovik
javac -nowarn -d $t/classes $(find $t/r -name R.java)
