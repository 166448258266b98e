package io.flutter.embedding.engine;

/**
 * Stand-in for the Flutter engine, a host program that is not rebuilt here. It is only the handle
 * that the ad plugin stand-ins register factories against; it runs no Dart and draws nothing.
 */
public class FlutterEngine {
}
