precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    vec2 cell = fract(texCoord * 20.0) - 0.5;
    float reach = progress * 1.5 - length(texCoord - vec2(0.0, 1.0)) * 0.5;
    gl_FragColor = mix(a, b, step(length(cell), clamp(reach, 0.0, 1.0)));
}
