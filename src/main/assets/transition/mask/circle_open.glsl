precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    float d = length(texCoord - 0.5);
    float radius = progress * 0.75;
    gl_FragColor = mix(b, a, smoothstep(radius - 0.05, radius + 0.05, d));
}
