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
    float size = 0.2;
    float r = rand(vec2(0.0, texCoord.y));
    float m = 1.0 - smoothstep(-size, 0.0, texCoord.x * (1.0 - size) + size * r - (progress * (1.0 + size)));
    gl_FragColor = mix(a, b, m);
}
