#!/bin/sh
set -e
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve 'target/lib/[artifact]-[revision].[ext]'
cd target
npm pack @capacitor/android@6.2.2
tar xf capacitor-android-6.2.2.tgz
cap=package/capacitor/src/main
aapt2 compile --dir $cap/res -o lib/capacitor.zip
aapt2 compile --dir ../src/main/res -o app.zip
pkgs=
for a in lib/*.aar; do
  n=${a%.aar}
  unzip -qo $a -d $n; mv $n/classes.jar $n.jar
  [ -d $n/res ] && aapt2 compile --dir $n/res -o $n.zip
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $n/AndroidManifest.xml)
done
awk -F'[ .=;]+' '/class [a-z]+ \{/{t=$6} /static int/{t=="style"&&gsub("_",".",$5); printf "app.rentazo.oysterhandy:%s/%s = 0x%x\n",t,$5,$6}' ../src/main/java/app/rentazo/oysterhandy/R.java > ids.txt
aapt2 link -o app.ap_ -I lib/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets --stable-ids ids.txt --auto-add-overlay lib/*.zip -R app.zip --java gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -d classes -cp "lib/*" $(find gen $cap/java ../src/main/java ../src/test/java -name '*.java')
cd ..
java -cp "target/classes:target/lib/*:src/test/resources" org.junit.runner.JUnitCore app.rentazo.oysterhandy.MainActivityTest
