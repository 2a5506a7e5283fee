precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;
uniform sampler2D luma;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    float l = texture2D(luma, texCoord).r;
    gl_FragColor = mix(a, b, smoothstep(l - 0.05, l + 0.05, progress * 1.1));
}
