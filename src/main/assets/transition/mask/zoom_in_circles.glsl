precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;
uniform float ratio;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    vec2 p = (texCoord - 0.5) * vec2(ratio, 1.0);
    float zoom = 1.0 + progress * 3.0;
    vec2 cell = fract(p * 4.0 / zoom) - 0.5;
    float radius = progress * 0.75;
    gl_FragColor = mix(a, b, step(length(cell), radius));
}
