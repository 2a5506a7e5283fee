precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
varying vec2 texCoord;

void main() {
    gl_FragColor = mix(texture2D(from, texCoord), texture2D(to, texCoord), progress);
}
