precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

float rand(vec2 co) {
    return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453);
}

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    float r = rand(floor(texCoord * vec2(10.0, 10.0)));
    gl_FragColor = mix(a, b, 1.0 - smoothstep(-0.05, 0.0, r - progress * 1.05));
}
